/*
 * Stand-in for the maker's PDF renderer view (com.sysalor.pdfviewer.PDFView); plain, it draws no pages.
 */
package com.sysalor.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
