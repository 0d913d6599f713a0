/*
 * Pairs an integer id with a time that stays mutable after creation.
 */
package com.sysalor.datasource.tempo.bean

data class Collect(val id: Int, var time: Long)
