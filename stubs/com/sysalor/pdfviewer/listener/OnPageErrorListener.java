/*
 * Stand-in for the maker's PDF viewer listener: told when one page can't be rendered.
 */
package com.sysalor.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageLoadError(int page, Throwable t);
}
