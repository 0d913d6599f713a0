/*
 * Response wrapping a list of PipTypeListItem with paging id, return code and message.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

data class PipTypeList(
    val nextStartId: Int,
    @SerializedName("pipTypelist")
    val list: List<PipTypeListItem?>?,
    val retCode: Int,
    val retMsg: String?
)
