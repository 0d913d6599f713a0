/*
 * Stores a text entry with a Long id and a mutable time.
 */
package com.sysalor.datasource.tempo.bean

data class History(
    val id: Long,
    val content: String,
    var time: Long
)
