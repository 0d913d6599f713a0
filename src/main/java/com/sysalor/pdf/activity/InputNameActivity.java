/*
 * Asks the user for an output PDF file name, pre-filled with a per-tool default chosen by the
 * integer "type" extra. A text watcher keeps fileName in step with the edit box and shows the
 * clear icon only while text is present. Confirming first checks that the name is non-empty. It
 * then checks that no file named with it plus ".pdf" exists in the PDF folder, and returns the
 * name in the "name" extra with RESULT_OK. Cancel, successful confirm and system back all go
 * through onBackPressed, which hides the keyboard and finishes.
 */
package com.sysalor.pdf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sysalor.common.base.BaseActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import log.Logger;

import app.binding.InputNameBinding;

import app.util.Analytics;
import app.util.KeyboardKt;
import x3.ViewExtensions;
import app.image.ToolEventNames;
import app.image.ToolUiHelper;
import app.image.FileHelper;
import toast.ToastUtils;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class InputNameActivity extends BaseActivity {
    /**
     * Tool id read from the "type" extra. It selects the icon, the title, the default name and the
     * prefix of every analytics event name here.
     */
    public int type;
    public final Lazy bindingLazy = LazyKt.lazy(new InputNameActivityBinding(this, R.layout.activity_input_name));
    /**
     * Mirrors the edit box text. updateViews seeds it and the text watcher updates it after that.
     */
    public String fileName = "";

    public final InputNameBinding getBinding() {
        return (InputNameBinding) this.bindingLazy.getValue();
    }

    public static final void onCancelClicked(InputNameActivity inputNameActivity, View view) {
        Analytics.logEvent$default(Analytics.INSTANCE, ToolEventNames.getEventName(inputNameActivity.type) + "_输入文件名弹窗点击取消", null, 2, null);
        inputNameActivity.onBackPressed();
    }

    public static final void onConfirmClicked(InputNameActivity inputNameActivity, View view) {
        Analytics.logEvent$default(Analytics.INSTANCE, ToolEventNames.getEventName(inputNameActivity.type) + "_输入文件名弹窗点击确定", null, 2, null);
        inputNameActivity.confirmName();
    }

    public static final void focusAndShowKeyboard(InputNameActivity inputNameActivity) {
        inputNameActivity.getBinding().editText.requestFocus();
        KeyboardKt.showViewKeyboard(inputNameActivity.getBinding().editText);
    }

    public static final void onClearClicked(InputNameActivity inputNameActivity, View view) {
        inputNameActivity.getBinding().editText.setText("");
    }

    public final void confirmName() {
        // An empty name shows a tip and leaves the screen open with no result set.
        if (this.fileName.length() == 0) {
            ToastUtils.INSTANCE.showToast(R.string.file_rename_tips);
            return;
        }
        // Builds the target path as PDF folder, separator, name, ".pdf"; for example a name of
        // report gives <pdf folder>/report.pdf.
        String str = FileHelper.Companion.getInstance().getPdfPath() + File.separator + this.fileName + ".pdf";
        Logger.INSTANCE.debug("dest:" + str);
        // If a file with that name already exists, the screen shows a warning and stays open, so
        // the user has to pick another name.
        if (new File(str).exists()) {
            ToastUtils.INSTANCE.showToast(R.string.file_exist);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name", this.fileName);
        intent.putExtras(bundle);
        // The result is set before onBackPressed calls finish, because a result set after
        // finishing would not reach the caller.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateViews() {
        getBinding().ivIcon.setImageResource(ToolUiHelper.getToolIcon(this.type));
        getBinding().tvTitle.setText(ToolUiHelper.getToolTitle(this.type));
        // updateViews runs before the text watcher is attached in onCreate, so this assignment,
        // not the watcher, is what seeds fileName.
        this.fileName = ToolUiHelper.getToolEventKey(this.type);
        getBinding().editText.setText(this.fileName);
        // Moves the cursor to the end of the pre-filled name.
        getBinding().editText.setSelection(getBinding().editText.length());
        getBinding().ivClear.setVisibility(this.fileName.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Every way of closing this screen (cancel, confirm on success, system back) passes
        // through here, so the keyboard is always hidden before finish.
        KeyboardKt.hideViewKeyboard(getBinding().editText);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // When the intent has no extras, type falls back to 0.
        this.type = extras != null ? extras.getInt("type", 0) : 0;
        updateViews();
        Button button = getBinding().btnCancel;
        ViewExtensions.setOnClickDebounced$default(button, 0L, it -> {
            onCancelClicked(this, (View) it);
            return Unit.INSTANCE;
        }, 1, null);
        Button button2 = getBinding().btnConfirm;
        ViewExtensions.setOnClickDebounced$default(button2, 0L, it -> {
            onConfirmClicked(this, (View) it);
            return Unit.INSTANCE;
        }, 1, null);
        // Focus and the keyboard are requested 100 ms later through the view's message queue, not
        // directly during onCreate.
        getBinding().editText.postDelayed(() -> focusAndShowKeyboard(this), 100L);
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                InputNameActivity inputNameActivity = InputNameActivity.this;
                InputNameBinding binding = inputNameActivity.getBinding();
                inputNameActivity.fileName = binding.editText.getText().toString();
                // The clear icon is hidden for empty text, matching the state set by updateViews.
                binding.ivClear.setVisibility(InputNameActivity.this.fileName.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        getBinding().ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Setting empty text fires afterTextChanged, which empties fileName and hides this
                // icon.
                InputNameActivity.onClearClicked(InputNameActivity.this, view);
            }
        });
        // Full width, with the height wrapped to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
