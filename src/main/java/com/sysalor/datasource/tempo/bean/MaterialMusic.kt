package com.sysalor.datasource.tempo.bean

import n9.c_2

/**
 * Every text field is nullable while ids, flags, counts and version are non-null Int, so callers
 * must null-check the strings but never these numbers.
 */
data class MaterialMusic(
    @c_2("down_zip_url")
    val downZipUrl: String?,
    @c_2("gp_item_id")
    val gpItemId: String?,
    val id: Int,
    @c_2("is_free")
    val isFree: Int,
    @c_2("is_hot")
    val isHot: Int,
    @c_2("is_new")
    val isNew: Int,
    @c_2("is_pro")
    val isPro: Int,
    @c_2("material_author")
    val materialAuthor: String?,
    @c_2("material_detail")
    val materialDetail: String?,
    @c_2("material_icon")
    val materialIcon: String?,
    @c_2("material_name")
    val materialName: String?,
    @c_2("material_paper")
    val materialPaper: String?,
    @c_2("material_pic")
    val materialPic: String?,
    @c_2("material_thumbnail")
    val materialThumbnail: String?,
    @c_2("material_timeLength")
    val materialTimeLength: String?,
    @c_2("material_type")
    val materialType: Int,
    @c_2("music_timeStamp")
    val musicTimestamp: String?,
    @c_2("music_type")
    val musicType: Int,
    @c_2("preview_video")
    val previewVideo: String?,
    val price: Int,
    @c_2("pub_time")
    val pubTime: String?,
    @c_2("tag_name_merge")
    val tagNameMerge: String?,
    @c_2("time_long")
    val timeLong: Int,
    @c_2("ver_code")
    val verCode: Int,
    @c_2("ver_update_lmt")
    val verUpdateLmt: String?
)
