/*
 * Shows a rename dialog for the PDF whose path comes from the "path" extra, and renames that file
 * inside its own folder. onCreate pre-fills the input, and a text watcher keeps newName in step
 * with it and toggles the clear icon. The OK button runs performRename. That method builds the
 * target path and refuses an existing target. On success it returns the new path under
 * "newFilePath" with RESULT_OK. Every exit goes through onBackPressed, which hides the keyboard
 * before finishing.
 */
package com.sysalor.pdf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sysalor.common.base.BaseActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import log.Logger;
import app.media.pdf.MediaFileUtils;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import toast.ToastUtils;
import app.util.KeyboardKt;
import app.binding.BaseEditDialogBinding;
import x3.ViewExtensions;

public final class PdfRenameActivity extends BaseActivity {
    /**
     * The first getValue call runs RenameBindingFactory, which sets the content view. The layout
     * is therefore inflated on first use of getBinding, not at construction.
     */
    public final Lazy<BaseEditDialogBinding> binding = LazyKt.lazy(
            new RenameBindingFactory(this, R.layout.activity_pdf_rename));
    /**
     * Path of the file being renamed. It stays empty only when the intent gave no path, and then
     * onCreate closes the screen at once.
     */
    public String filePath;
    /**
     * Mirrors the input text and is written by the watcher set up in onCreate; performRename reads
     * this field rather than the EditText.
     */
    public String newName;

    public PdfRenameActivity() {
        this.filePath = "";
        this.newName = "";
    }

    public final BaseEditDialogBinding getBinding() {
        return this.binding.getValue();
    }

    /**
     * Runs on the UI thread 100 ms after onCreate posts it, giving the input focus and then
     * opening the keyboard for it.
     */
    public static final void focusEditText(PdfRenameActivity activity) {
        activity.getBinding().editText.requestFocus();
        EditText editText = activity.getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        KeyboardKt.showViewKeyboard(editText);
    }

    /**
     * Handler for the clear icon. Setting empty text fires the watcher, which empties newName and
     * hides the icon.
     */
    public static final void clearEditText(PdfRenameActivity activity, View v) {
        activity.getBinding().editText.setText("");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras give null and a missing key gives the default, so both cases end as an
        // empty path below.
        String string = extras != null ? extras.getString("path", "") : null;
        if (string == null) {
            string = "";
        }
        this.filePath = string;
        // With no path there is nothing to rename, so the screen toasts and closes. onBackPressed
        // still works this early because getBinding inflates the layout on its first call.
        if (string.length() == 0) {
            ToastUtils.INSTANCE.show(R.string.file_not_exist);
            onBackPressed();
            return;
        }
        Button button = this.getBinding().btnCancel;
        // Cancel only closes through onBackPressed, so no result is set and the caller gets the
        // default cancelled result.
        ViewExtensions.setDebounceClick$default(button, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PdfRenameActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        Button button2 = this.getBinding().btnOk;
        ViewExtensions.setDebounceClick$default(button2, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PdfRenameActivity.this.performRename();
                return Unit.INSTANCE;
            }
        }, 1, null);
        EditText editText = this.getBinding().editText;
        PdfRenameActivity activity = this;
        editText.postDelayed(() -> focusEditText(activity), 100L);
        // Registered before the input is pre-filled below, so that setText also runs
        // afterTextChanged and newName starts as the pre-filled name instead of empty.
        this.getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                PdfRenameActivity.this.newName = PdfRenameActivity.this.getBinding().editText.getText().toString();
                PdfRenameActivity.this.getBinding().ivClose.setVisibility(PdfRenameActivity.this.newName.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        this.getBinding().ivClose.setOnClickListener((view) -> clearEditText(activity, view));
        // Stretches the dialog window to full width while its height follows the content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pre-fills the input with MediaFileUtils.getBaseName of the path. performRename always
        // appends ".pdf" to whatever the input holds.
        this.getBinding().editText.setText(MediaFileUtils.INSTANCE.getBaseName(this.filePath));
        EditText editText2 = this.getBinding().editText;
        // Places the cursor after the last character of the pre-filled name.
        editText2.setSelection(this.getBinding().editText.length());
    }

    @Override
    public void onBackPressed() {
        EditText editText = this.getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        KeyboardKt.hideViewKeyboard(editText);
        this.finish();
    }

    /**
     * Checks run in this order: an empty name shows file_rename_tips, then an existing target
     * shows file_exist, and otherwise File.renameTo runs. The two warning branches share the toast
     * call at the end, while the rename branch returns early with its own toasts.
     */
    public final void performRename() {
        ToastUtils instance;
        int i;
        if (this.newName.length() == 0) {
            instance = ToastUtils.INSTANCE;
            i = R.string.file_rename_tips;
        } else {
            String parentPath = MediaFileUtils.INSTANCE.getParentPath(this.filePath);
            String separator = File.separator;
            // For example, a parent path of /docs and a typed name of summary give
            // /docs/summary.pdf. The extension is always .pdf, whatever the source file had.
            String dest = parentPath + separator + this.newName + ".pdf";
            Logger.INSTANCE.d("dest:" + dest);
            File fileDest = new File(dest);
            // An existing target is never overwritten; the user is told, and the dialog stays open
            // for another name.
            if (fileDest.exists()) {
                instance = ToastUtils.INSTANCE;
                i = R.string.file_exist;
            } else {
                try {
                    File fileSource = new File(this.filePath);
                    // renameTo reports failure by returning false rather than throwing, so both
                    // the false branch and the catch show file_rename_fail. The catch covers
                    // thrown errors such as a SecurityException. On failure the dialog stays open.
                    if (fileSource.renameTo(fileDest)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller reads the built target path from the newFilePath key.
                        bundle.putString("newFilePath", dest);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        onBackPressed();
                    } else {
                        ToastUtils.INSTANCE.show(R.string.file_rename_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.show(R.string.file_rename_fail);
                }

                return;
            }
        }

        instance.show(i);
    }
}
