/*
 * Describes one font entry that Gson reads from the list response, with SerializedName mapping
 * each snake_case JSON key to a camelCase property.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

/**
 * gpItemId is typed Any, so Gson keeps whatever JSON type arrives, such as a Double for a number
 * or a String for text.
 */
data class FontListItem(
    @SerializedName("down_zip_url")
    val downZipUrl: String?,
    @SerializedName("font_name")
    val fontName: String?,
    @SerializedName("gp_item_id")
    val gpItemId: Any,
    val id: Int,
    @SerializedName("is_free")
    val isFree: Int,
    //是否热门字体
    @SerializedName("is_hot")
    val isHot: Int,
    //是否最新字体
    @SerializedName("is_new")
    val isNew: Int,
    //是否是pro
    @SerializedName("is_pro")
    val isPro: Int,
    @SerializedName("is_ver_update")
    val isVerUpdate: Int,
    @SerializedName("material_icon")
    val materialIcon: String?,
    @SerializedName("material_type")
    val materialType: Int,
    val price: Int,
    @SerializedName("pub_time")
    val pubTime: String?,
    @SerializedName("ver_code")
    val verCode: Int,
    @SerializedName("ver_update_lmt")
    val verUpdateLmt: String?
)
