/*
 * Renames the file of one list row in a centred popup that stays above the auto-opened keyboard.
 * Each time it shows, bindData fills the field with the current name and puts the cursor at its
 * end; a text watcher shows the clear icon only while the field has text. Confirm checks the name,
 * shows a toast when it is empty or already taken, and otherwise reports the bare name to the
 * EditListener and closes.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.FileHelper;
import app.util.DensityKt;

import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.pdf.base.BaseDialog;

import java.io.File;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import listener.EditListener;

import toast.ToastUtils;

/**
 * Renames a file. The new name must be non-empty and must not already exist, with the file's own
 * extension (.txt or .pdf), in the PDF folder.
 */
public final class RenameDialog extends BaseDialog{


    public TextView cancelView,confirmView;

    public EditText nameEdit;

    public ImageView clearView;


    /**
     * May be null: confirm then falls back to the ".pdf" extension and bindData leaves the field
     * empty.
     */
    public PdfData data;

    /**
     * Read at confirm time; if null, a valid name just closes the popup without any rename report.
     */
    public EditListener listener;




    public RenameDialog(Context context,PdfData data){
        super(context);
        this.data=data;
    }


    public final PdfData getData(){
        return data;
    }

    public final void setListener(EditListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_rename;
    }

    @Override
    public void initViews(){
        setPopupGravity(Gravity.CENTER);
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.confirm);
        nameEdit = (EditText) findViewById(R.id.etFileName);
        clearView = (ImageView) findViewById(R.id.iv_close);
        setBackground(R.color.black_60_per);
        // Placed after the lookups above, because initListeners wires only buttons already found.
        initListeners();
        setKeyboardAdaptive(true);
        setKeyboardGravity(Gravity.CENTER);
        setAutoShowKeyboard(nameEdit, true);
        // Refills the field on each show, so a name typed and then cancelled is replaced by the
        // stored one next time.
        setOnPopupWindowShowListener(()->bindData(RenameDialog.this));
        if (nameEdit!=null){
            // Same rule as ClearButtonWatcher, but reading the icon through getClearView on each
            // change; the setText in bindData triggers it, so a prefilled name shows the icon.
            nameEdit.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s,int start,int count,int after){}

                @Override
                public void onTextChanged(CharSequence s,int start,int before,int count){
                    ImageView clearView = RenameDialog.getClearView(RenameDialog.this);
                    if (clearView!=null){
                        clearView.setVisibility((s!=null&&s.length()!=0?false:true)?View.GONE:View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s){

                }
            });
        }
        if (clearView!=null){
            clearView.setOnClickListener((view) -> onClearClicked(RenameDialog.this,view));
        }
    }

    public final void initListeners(){
        if (cancelView!=null){
            cancelView.setOnClickListener(view -> onCancelClicked(RenameDialog.this,view));
        }
        if (confirmView!=null){
            confirmView.setOnClickListener(view -> onConfirmClicked(RenameDialog.this,view));
        }
    }

    /**
     * Static accessor used by the anonymous TextWatcher to read the current icon field.
     */
    public static final ImageView getClearView(RenameDialog this_getClearView){
        return this_getClearView.clearView;
    }

    public static final void onCancelClicked(RenameDialog this_onCancelClicked,View v){
        this_onCancelClicked.dismiss();
    }

    public static final void onConfirmClicked(RenameDialog this_onConfirmClicked,View v){
        EditText nameEdit = this_onConfirmClicked.nameEdit;
        // Taken as typed, without trimming, so surrounding spaces become part of the file name
        // checked and reported.
        String fileName = String.valueOf(nameEdit!=null?nameEdit.getText():null);
        // Built before the empty check, with the row's own extension. For the name "report" it is
        // the PDF folder, the separator, then "report.pdf" (or "report.txt" for a text row).
        PdfData data = this_onConfirmClicked.data;
        String extension = data!=null&&data.getPath().endsWith(".txt")?".txt":".pdf";
        String path = FileHelper.Companion.getInstance().getPdfPath()+ File.separator+fileName+extension;
        if (fileName.length()==0){
            ToastUtils toaster=ToastUtils.INSTANCE;
            // The toast is lifted 60 dp.
            toaster.setGravity(Gravity.BOTTOM,0, DensityKt.dpToPxInt(this_onConfirmClicked.getContext(),60));
            toaster.showRes(R.string.edit_convert_input_name_tips);

        }else{
            // An existing file at that exact path blocks the rename; the popup stays open for
            // another try.
            if (new File(path).exists()){
                ToastUtils.INSTANCE.showRes(R.string.edit_export_filename_repeat_prompt);

            }else{
                EditListener listener = this_onConfirmClicked.listener;
                if (listener!=null){
                    // Only the bare name, without folder or ".pdf", is passed on. dismiss() runs only on
                    // this success path.
                    listener.onRename(fileName);
                }
                this_onConfirmClicked.dismiss();
            }
        }
    }

    /**
     * Sets the stored name, then puts the cursor after it, for "report" at 6; a null data or name
     * leaves the cursor at 0.
     */
    public static final void bindData(RenameDialog this_bindData){
        EditText nameEdit = this_bindData.nameEdit;
        if (nameEdit!=null){
            PdfData data = this_bindData.getData();
            nameEdit.setText(data!=null?data.getPdfName():null);
        }
        nameEdit = this_bindData.nameEdit;
        if (nameEdit!=null){
            PdfData data = this_bindData.getData();
            int selection = 0;
            if (data!=null){
                String pdfName = data.getPdfName();
                if (pdfName!=null){
                    selection = pdfName.length();
                }
            }
            nameEdit.setSelection(selection);
        }
    }

    /**
     * Emptying the field fires the watcher, which hides this same icon.
     */
    public static final void onClearClicked(RenameDialog this_onClearClicked,View v){
        EditText nameEdit = this_onClearClicked.nameEdit;
        if (nameEdit!=null){
            nameEdit.setText("");
        }
    }
}
