/*
 * Centred loading popup on a dimmed backdrop that neither outside taps nor the back key can close
 * and that hides the keyboard on show, so whoever shows it must also dismiss it.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.sysalor.pdf.base.BaseDialog;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class LoadingDialog extends BaseDialog{


    public LoadingDialog(Context context){
        super(context);
    }

    @Override
    public void initViews(){
        ImageView topView = (ImageView) findViewById(R.id.iv_top);
        setPopupGravity(Gravity.CENTER);
        setBackground(R.color.black_60_per);
        setOutSideDismiss(false);
        hideKeyboardOnShow(true);
        setBackPressEnable(false);
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_loading;
    }
}
