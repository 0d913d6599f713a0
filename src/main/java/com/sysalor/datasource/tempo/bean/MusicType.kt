/*
 * Gson maps one music type entry; SerializedName ties each snake_case JSON key to its camelCase
 * property.
 */
package com.sysalor.datasource.tempo.bean

import com.google.gson.annotations.SerializedName

/**
 * If a key is absent, Gson leaves an Int at 0 and a String at null.
 */
data class MusicType(
    val des: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    val id: Int,
    @SerializedName("ios_icon_url")
    val iosIconUrl: String?,
    @SerializedName("music_count")
    val musicCount: Int,
    val name: String?,
    @SerializedName("ver_code")
    val verCode: Int
)
