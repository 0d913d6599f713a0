/*
 * Asks for a name in a centred popup with a clear icon and cancel and OK buttons, keeping itself
 * centred above the soft keyboard, which opens automatically. The field and clear icon sit in
 * reference holders shared by the text watcher and the click lambdas. OK checks for empty text and
 * either shows a toast or hands the text to the NameListener.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.DensityKt;

import com.sysalor.pdf.base.BaseDialog;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import listener.NameListener;

import kotlin.jvm.internal.Ref.ObjectRef;

import toast.ToastUtils;

/**
 * Asks for a name. OK never calls dismiss(), so the dialog stays open after a name is confirmed.
 */
public final class InputNameDialog extends BaseDialog{


    /**
     * When null, OK with a non-empty name does nothing visible.
     */
    public NameListener listener;




    public InputNameDialog(Context context){
        super(context);
    }

    @Override
    public void initViews(){
        setPopupGravity(Gravity.CENTER);
        setBackground(R.color.black_60_per);
        setKeyboardAdaptive(true);
        setKeyboardGravity(Gravity.CENTER);
        ObjectRef editNameRef = new ObjectRef();
        editNameRef.element = findViewById(R.id.edit_text);
        // Filled before the watcher is attached, because ClearButtonWatcher reads the icon from
        // this holder on each change.
        ObjectRef closeRef = new ObjectRef();
        closeRef.element = findViewById(R.id.iv_close);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button okButton = (Button) findViewById(R.id.btn_ok);
        setAutoShowKeyboard((EditText)editNameRef.element, true);
        ((EditText)editNameRef.element).addTextChangedListener(new ClearButtonWatcher(closeRef));
        ((ImageView)closeRef.element).setOnClickListener((view) -> onClearClicked(editNameRef,view));
        // Cancel only closes the popup; the listener is not told.
        cancelButton.setOnClickListener((view) -> onCancelClicked(InputNameDialog.this,view));
        okButton.setOnClickListener((view) -> onOkClicked(editNameRef,InputNameDialog.this,view));
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_conver_to_pdf_input_name;
    }

    public static final void onClearClicked(ObjectRef editNameRef,View it){
        ((EditText)editNameRef.element).setText("");
    }

    public static final void onCancelClicked(InputNameDialog this_onCancelClicked,View it){
        this_onCancelClicked.dismiss();
    }

    public static final void onOkClicked(ObjectRef editNameRef,InputNameDialog this_onOkClicked,View it){
        // Only zero length is rejected; untrimmed text such as two spaces has length 2 and is
        // passed on as is.
        if (((EditText)editNameRef.element).getText().toString().length()==0){
            ToastUtils toaster=ToastUtils.INSTANCE;
            // The toast appears bottom-centred, lifted 50 dp.
            toaster.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,DensityKt.dpToPxInt(this_onOkClicked.getContext(),50));
            toaster.show(this_onOkClicked.getContext().getString(R.string.edit_convert_input_name_tips));
        }else{
            NameListener listener = this_onOkClicked.listener;
            if (listener!=null){
                listener.onNameConfirmed(((EditText)editNameRef.element).getText().toString());
            }
        }
    }

    /**
     * Read at click time, so it may be set after the popup is built.
     */
    public final void setListener(NameListener listener){
        this.listener = listener;
    }
}
