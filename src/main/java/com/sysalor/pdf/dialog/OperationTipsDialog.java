/*
 * General two-button confirmation built on the delete dialog's layout, with a caller-supplied
 * title, message and optional button labels. The constructor only stores the texts; initViews
 * finds the views and registers bindData to copy the texts into them each time the dialog is
 * shown. Cancel and confirm each report to the OperationListener, if one is set, and then close
 * the dialog.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sysalor.pdf.base.BaseDialog;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import helper.ViewStyler;

import listener.OperationListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OperationTipsDialog extends BaseDialog{


    public TextView cancelView,confirmView,titleView,contentView;

    public OperationListener listener;

    /**
     * Read by bindData on every show, so a change made before showing appears then, not while the
     * dialog is already visible.
     */
    public String title,content;
    public String cancelText,confirmText;


    /**
     * None of the texts is checked here; bindData calls length() on both button labels, so they
     * must not be null.
     */
    public OperationTipsDialog(Context context,String title,String content,String cancelText,String confirmText){
        super(context);
        this.title=title;
        this.content=content;
        this.cancelText=cancelText;
        this.confirmText=confirmText;
    }

    // Both button texts left empty: the layout's own labels stay.
    public OperationTipsDialog(Context context,String title,String content){
        this(context,title,content,"","");
    }

    // Default-argument constructor: bit 8 and bit 0x10 of the mask select empty button texts
    public OperationTipsDialog(Context context,String title,String content,String cancelText,String confirmText,int mask,DefaultConstructorMarker marker){
        // With mask 0x18 both labels become empty and the layout's labels remain; with mask 8 only
        // the cancel label does.
        this(context,title,content,(mask & 8)!=0?"":cancelText,(mask & 0x10)!=0?"":confirmText);
    }

    public final String getTitle(){
        return title;

    }


    public final String getContent(){
        return content;
    }


    public final String getCancelText(){
        return cancelText;
    }


    public final String getConfirmText(){
        return confirmText;
    }


    @Override
    public int getLayoutId(){
        // Shares DeleteFileTipsDialog's layout, so the cancel, confirm and tvContent ids are the
        // same ones that dialog uses.
        return R.layout.dialog_delete_tips;
    }

    @Override
    public void initViews(){
        setBackground(R.color.black_60_per);
        setPopupGravity(Gravity.CENTER);
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.confirm);
        titleView = (TextView) findViewById(R.id.tvTitle);
        contentView = (TextView) findViewById(R.id.tvContent);
        ViewStyler.INSTANCE.style(contentView);
        // Binding is deferred until the dialog shows. The views above must already be assigned by then.
        setOnPopupWindowShowListener(()->bindData(OperationTipsDialog.this));
        // Buttons not found are skipped by initListeners, leaving them without a handler.
        initListeners();

    }

    public final void initListeners(){
        if (cancelView!=null){
            cancelView.setOnClickListener(view -> onCancelClicked(OperationTipsDialog.this,view));
        }
        if (confirmView!=null){
            confirmView.setOnClickListener(view -> onConfirmClicked(OperationTipsDialog.this,view));
        }
    }

    public static final void onCancelClicked(OperationTipsDialog this_onCancelClicked,View it){
        OperationListener listener = this_onCancelClicked.listener;
        if (listener!=null){
            listener.cancel();
        }
        // Both buttons notify the listener before dismiss() runs.
        this_onCancelClicked.dismiss();
    }

    public static final void onConfirmClicked(OperationTipsDialog this_onConfirmClicked,View it){
        OperationListener listener = this_onConfirmClicked.listener;
        if (listener!=null){
            listener.confirm();
        }
        this_onConfirmClicked.dismiss();
    }

    /**
     * Title and message are set every time; a button label is set only when non-empty, so
     * cancelText "Keep" replaces the layout's cancel label while "" leaves it.
     */
    public static final void bindData(OperationTipsDialog this_bindData){
        TextView textView = this_bindData.titleView;
        if (textView!=null){
            textView.setText(this_bindData.getTitle());
        }
        textView = this_bindData.contentView;
        if (textView!=null){
            textView.setText(this_bindData.getContent());
        }
        boolean hasCancelText;
        if (this_bindData.getCancelText().length()>0){
            hasCancelText = true;
        }else{
            hasCancelText = false;
        }
        if (hasCancelText){
            textView = this_bindData.cancelView;
            if (textView!=null){
                textView.setText(this_bindData.getCancelText());
            }
        }
        if (this_bindData.getConfirmText().length()>0?true:false){
            textView = this_bindData.confirmView;
            if (textView!=null){
                textView.setText(this_bindData.getConfirmText());
            }
        }
    }

    /**
     * May be null; both buttons then just close the dialog.
     */
    public final void setListener(OperationListener listener){
        this.listener = listener;
    }

}
