/*
 * Toggles a clear button's visibility as an edit field's text changes, reading the button from a
 * shared reference holder on every change, so the holder must be filled before the first edit.
 */
package com.sysalor.pdf.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ClearButtonWatcher
        implements TextWatcher {

    public final ObjectRef<ImageView> closeViewRef;

    /**
     * Null or empty text hides the button with GONE; one or more characters shows it.
     */
    @Override
    public void onTextChanged(CharSequence s,int start,int before,int count){
        ((ImageView)this.closeViewRef.element).setVisibility((s!=null&&s.length()!=0?false:true)?View.GONE:View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s,int start,int count,int after){}

    @Override
    public void afterTextChanged(Editable s){}



    public ClearButtonWatcher(ObjectRef<ImageView> closeViewRef){
        this.closeViewRef=closeViewRef;
    }
}
