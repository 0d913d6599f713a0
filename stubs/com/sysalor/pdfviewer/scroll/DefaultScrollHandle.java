/*
 * Stand-in for the maker's PDF viewer scroll handle: a plain view (the stand-in view draws no pages).
 */
package com.sysalor.pdfviewer.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

public class DefaultScrollHandle extends RelativeLayout {

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
