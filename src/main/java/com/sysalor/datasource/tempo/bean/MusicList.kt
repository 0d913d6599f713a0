/*
 * Gson fills this response from JSON holding a MaterialMusic list, two URL strings, a next start
 * id, and a return code and message.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

data class MusicList(
    @SerializedName("interface_url")
    val interfaceUrl: String?,
    @SerializedName("materiallist")
    val list: List<MaterialMusic>?,
    val nextStartId: Int,
    @SerializedName("resource_url")
    val resourceUrl: String?,
    val retCode: Int,
    val retMsg: String?
)
