/*
 * Holds a tag's integer id and a name that may be null.
 */
package com.sysalor.datasource.tempo.bean

data class MusicTag(
    val id: Int,
    val name: String?
)
