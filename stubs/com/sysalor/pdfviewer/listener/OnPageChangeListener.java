/*
 * Stand-in for the maker's PDF viewer listener: told the shown page and the page count.
 */
package com.sysalor.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageCountChanged(int page, int pageCount);
}
