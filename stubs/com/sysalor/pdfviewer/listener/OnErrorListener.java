/*
 * Stand-in for the maker's PDF viewer listener: told when the document can't be opened.
 */
package com.sysalor.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
