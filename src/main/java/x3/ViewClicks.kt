/*
 * Each extension hands the receiver view, the interval (DEFAULT_INTERVAL, 500 ms, unless given)
 * and the block to ViewExtensions.setOnClick, which replaces any click listener already set on the
 * view.
 */
package x3

import android.view.View

// Kotlin forms of the debounced click in ViewExtensions (same interval and rule).

fun <T : View> T.setOnClick(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    ViewExtensions.setOnClick(this, interval, block)

/**
 * This and the four aliases below differ only in name; each delegates to setOnClick with the same
 * arguments.
 */
fun <T : View> T.setDebounceClickListener(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    setOnClick(interval, block)

fun <T : View> T.setDebouncedClick(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    setOnClick(interval, block)

fun <T : View> T.setDebouncedClickListener(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    setOnClick(interval, block)

fun <T : View> T.setDebounceClick(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    setOnClick(interval, block)

fun <T : View> T.clickDebounce(interval: Long = ViewExtensions.DEFAULT_INTERVAL, block: (T) -> Unit) =
    setOnClick(interval, block)
