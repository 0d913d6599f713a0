/*
 * Stand-in for the maker's PDF viewer listener: told the page count once the document is open.
 */
package com.sysalor.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
