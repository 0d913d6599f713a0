package com.sysalor.pdf.enumData

/**
 * The editor's filters: the first six are the filter list (FilterListAdapter, built by FilterFactory),
 * CONTRAST and BRIGHTNESS name the two sliders (EditorPicViewPagerAdapter.adjustFilterValue).
 */
enum class FilterType {
    NONE,
    INVERT,
    GRAYSCALE,
    SHARPEN,
    HIGHLIGHT_SHADOW,
    WHITE_BALANCE,
    CONTRAST,
    BRIGHTNESS
}
