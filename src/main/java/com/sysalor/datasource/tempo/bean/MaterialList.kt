/*
 * Gson target for a material list response, shaped like FontList except that items are
 * MaterialListItem and resource_url maps to resourceUrl.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

data class MaterialList(
    @SerializedName("interface_url")
    val interfaceUrl: String?,
    @SerializedName("materiallist")
    val list: List<MaterialListItem>?,
    val nextStartId: Int,
    @SerializedName("resource_url")
    val resourceUrl: String?,
    val retCode: Int,
    val retMsg: String?
)
