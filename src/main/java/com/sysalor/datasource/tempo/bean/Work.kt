/*
 * Holds a work's id, path, optional first-frame string, time and a mutable isChecked flag.
 */
package com.sysalor.datasource.tempo.bean

/**
 * JvmOverloads lets Java callers omit isChecked, which then defaults to false.
 */
data class Work @JvmOverloads constructor(
    val id: Long,
    val path: String,
    val modelFirstFrame: String?,
    val time: Long,
    var isChecked: Boolean = false,
)
