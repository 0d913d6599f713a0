/* Stand-in for Matisse's SelectionSpec: the settings of the current selection, read by MatisseActivity. */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public int maxSelectable = 1;

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }
}
