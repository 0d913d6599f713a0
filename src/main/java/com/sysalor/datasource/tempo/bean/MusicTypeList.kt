/*
 * Response carrying a tag list and a type list, plus paging id, return code and message.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

data class MusicTypeList(
    @SerializedName("musicTaglist")
    val tagList: List<MusicTag?>?,
    @SerializedName("musicTypelist")
    val typeList: List<MusicType?>?,
    val nextStartId: Int,
    val retCode: Int,
    val retMsg: String?
)
