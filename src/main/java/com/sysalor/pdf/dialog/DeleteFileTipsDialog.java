/*
 * Centred confirmation popup on a dimmed backdrop that reports a confirmed delete through an
 * EditListener. initViews looks up the two buttons and the message text, styles the message, then
 * wires the clicks. The listener is read only when confirm is pressed, so it may be set any time
 * before that.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.pdf.base.BaseDialog;

import helper.ViewStyler;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import listener.EditListener;

/**
 * Confirmation dialog for deleting a file. Cancel only calls dismiss() and never notifies the listener;
 * confirm notifies it first.
 */
public final class DeleteFileTipsDialog extends BaseDialog{


    /**
     * Assigned in initViews; initListeners skips whichever of the buttons is null.
     */
    public TextView cancelView,confirmView,contentView;

    /**
     * Left null, confirm still closes the dialog but reports nothing.
     */
    public EditListener listener;



    public DeleteFileTipsDialog(Context context,PdfData data){
        super(context);
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_delete_tips;
    }

    @Override
    public void initViews(){
        setBackground(R.color.black_60_per);
        setPopupGravity(Gravity.CENTER);
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.confirm);
        contentView = (TextView) findViewById(R.id.tvContent);
        ViewStyler.INSTANCE.style(contentView);
        // Must follow the lookups above, since initListeners attaches handlers only to buttons
        // already found.
        initListeners();

    }

    public final void initListeners(){
        if (cancelView!=null){
            cancelView.setOnClickListener(view -> onCancelClicked(DeleteFileTipsDialog.this,view));
        }
        if (confirmView!=null){
            confirmView.setOnClickListener(view -> onConfirmClicked(DeleteFileTipsDialog.this,view));
        }
    }

    public static final void onCancelClicked(DeleteFileTipsDialog this_onCancelClicked,View it){
        this_onCancelClicked.dismiss();
    }

    public static final void onConfirmClicked(DeleteFileTipsDialog this_onConfirmClicked,View it){
        EditListener listener = this_onConfirmClicked.listener;
        if (listener!=null){
            // The listener runs before dismiss(), so it sees the dialog still open.
            listener.onDelete();
        }
        this_onConfirmClicked.dismiss();
    }


    /**
     * Replaces any earlier listener; passing null turns confirm into a plain close.
     */
    public final void setListener(EditListener listener){
        this.listener = listener;
    }
}
