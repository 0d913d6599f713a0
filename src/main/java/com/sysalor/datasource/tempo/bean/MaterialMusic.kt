/*
 * Holds one music material entry decoded by Gson from JSON, with each @SerializedName mapping a
 * snake_case key onto a camelCase property. String fields are nullable, so an absent or null key
 * leaves them null. The Int fields are primitives, so an absent key leaves them at 0 rather than
 * null. No logic runs here; callers read the decoded values directly.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

data class MaterialMusic(
    @SerializedName("down_zip_url")
    val downZipUrl: String?,
    @SerializedName("gp_item_id")
    val gpItemId: String?,
    val id: Int,
    @SerializedName("is_free")
    val isFree: Int,
    @SerializedName("is_hot")
    val isHot: Int,
    @SerializedName("is_new")
    val isNew: Int,
    @SerializedName("is_pro")
    val isPro: Int,
    @SerializedName("material_author")
    val materialAuthor: String?,
    @SerializedName("material_detail")
    val materialDetail: String?,
    @SerializedName("material_icon")
    val materialIcon: String?,
    @SerializedName("material_name")
    val materialName: String?,
    @SerializedName("material_paper")
    val materialPaper: String?,
    @SerializedName("material_pic")
    val materialPic: String?,
    @SerializedName("material_thumbnail")
    val materialThumbnail: String?,
    @SerializedName("material_timeLength")
    val materialTimeLength: String?,
    @SerializedName("material_type")
    val materialType: Int,
    @SerializedName("music_timeStamp")
    val musicTimestamp: String?,
    @SerializedName("music_type")
    val musicType: Int,
    @SerializedName("preview_video")
    val previewVideo: String?,
    val price: Int,
    @SerializedName("pub_time")
    val pubTime: String?,
    @SerializedName("tag_name_merge")
    val tagNameMerge: String?,
    @SerializedName("time_long")
    val timeLong: Int,
    @SerializedName("ver_code")
    val verCode: Int,
    @SerializedName("ver_update_lmt")
    val verUpdateLmt: String?
)
