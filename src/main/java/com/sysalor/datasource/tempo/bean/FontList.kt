/*
 * Gson target for a font list response.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

/**
 * resource_url has no SerializedName annotation, so its property name must match the JSON key
 * exactly.
 */
data class FontList(
    @SerializedName("interface_url")
    val interfaceUrl: String?,
    @SerializedName("materiallist")
    val list: List<FontListItem>?,
    val nextStartId: Int,
    val resource_url: String?,
    val retCode: Int,
    val retMsg: String?
)
