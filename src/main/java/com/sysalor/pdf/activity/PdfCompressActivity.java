/*
 * Lets the user pick one of three compression levels for a PDF and returns the chosen percentage
 * to the calling screen. onCreate reads the original file size from the launching intent, marks
 * the default option, and wires the three option icons to selectQuality. selectQuality moves the
 * selected state and refreshes the size estimate shown in tvExtra. The confirm button puts
 * qualityValues[selectedIndex] under "quality" in the result intent before leaving, while cancel
 * leaves without setting a result. selectedIndex and originalSize are the shared state that every
 * estimate reads.
 */
package com.sysalor.pdf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseDialogBinding;

import x3.ViewExtensions;
import x3.ViewStateHelper;

import app.util.Analytics;

public final class PdfCompressActivity extends BaseActivity {
    /**
     * Inflation is deferred: the first getBinding() call runs BindingLoader, which sets the
     * content view, so the layout exists only after that call.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingLoader(this, R.layout.activity_pdf_compress));

    /**
     * Percentages of the original size, indexed by option 0 (top), 1 (middle) and 2 (bottom); the
     * selected entry is both the returned quality and the factor used for the estimate.
     */
    public final Integer[] qualityValues = new Integer[]{
            80,
            50,
            20
    };

    /**
     * Size passed by the caller under "size", treated as bytes when formatted; it stays 0 when
     * absent, which makes every estimate 0.
     */
    public long originalSize;
    /**
     * Starts at 2, so the bottom option (20) is selected until the user picks another.
     */
    public int selectedIndex = 2;

    public final BaseDialogBinding getBinding() {
        return (BaseDialogBinding) bindingLazy.getValue();
    }

    /**
     * The three icon handlers only forward their fixed index to selectQuality.
     */
    public static final void onOption0Click(PdfCompressActivity this$0, View view) {
        this$0.selectQuality(0);
    }

    public static final void onOption1Click(PdfCompressActivity this$0, View view) {
        this$0.selectQuality(1);
    }

    public static final void onOption2Click(PdfCompressActivity this$0, View view) {
        this$0.selectQuality(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        originalSize = extras != null ? extras.getLong("size", 0L) : 0L;
        // This is the first getBinding() call, so it inflates the layout; it also fills tvExtra
        // with the initial estimate.
        setOptionSelected(selectedIndex, true);
        getBinding().ivIconTop.setOnClickListener(view -> onOption0Click(this, view));
        getBinding().ivIconMiddle.setOnClickListener(view -> onOption1Click(this, view));
        getBinding().ivIconBottom.setOnClickListener(view -> onOption2Click(this, view));
        // Mask 1: the click interval argument takes its default value
        ViewExtensions.setSafeClickListener$default(getBinding().btnCancel, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button button) {
                onClick(button);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.logEvent$default(Analytics.INSTANCE, "压缩_弹窗点击取消按钮", null, 2, null);
                onBackPressed();
            }
        }, 1, null);
        ViewExtensions.setSafeClickListener$default(getBinding().btnOk, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button button) {
                onClick(button);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.logEvent$default(Analytics.INSTANCE, "压缩_弹窗点击确定按钮", null, 2, null);
                Activity activity = PdfCompressActivity.this;
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // selectedIndex stays within 0..2 here because only selectQuality changes it, and
                // it only receives the constant indices from the icon handlers.
                bundle.putInt("quality", qualityValues[selectedIndex]);
                data.putExtras(bundle);
                // The caller reads "quality" from this intent.
                activity.setResult(RESULT_OK, data);
                // Leaves only after the result is stored, because a result set after finishing is
                // not delivered to the caller.
                onBackPressed();
            }
        }, 1, null);
        // Runs after the content view is set; the window spans the screen width but is only as
        // tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing when the index is already selected; otherwise it clears the old option before
     * marking the new one, so exactly one option appears selected.
     */
    public final void selectQuality(int index) {
        if (index == selectedIndex) {
            return;
        }
        setOptionSelected(selectedIndex, false);
        selectedIndex = index;
        setOptionSelected(index, true);
    }

    /**
     * Maps 0, 1 and 2 to the top, middle and bottom icon and text pairs; other indices change no
     * views. Only the selecting call rewrites tvExtra, so the deselect step leaves the text for
     * the new selection to overwrite.
     */
    public final void setOptionSelected(int index, boolean selected) {
        TextView text;
        if (index == 0) {
            getBinding().ivIconTop.setSelected(selected);
            getBinding().tvTitle.setSelected(selected);
            text = getBinding().tvTitle;
            ViewStateHelper.setSelectedState(text, selected);
        } else if (index == 1) {
            getBinding().ivIconMiddle.setSelected(selected);
            getBinding().tvContent.setSelected(selected);
            text = getBinding().tvContent;
            ViewStateHelper.setSelectedState(text, selected);
        } else if (index == 2) {
            getBinding().ivIconBottom.setSelected(selected);
            getBinding().tvSubtitle.setSelected(selected);
            text = getBinding().tvSubtitle;
            ViewStateHelper.setSelectedState(text, selected);
        }
        if (selected) {
            getBinding().tvExtra.setText(formatEstimatedSize(index));
        }
    }

    /**
     * Scales the original size by the option's percentage using long integer division. For
     * example, 2,000,000 bytes at index 1 gives 2,000,000 * 50 / 100 = 1,000,000 bytes, which is
     * then formatted as a readable size string.
     */
    public final String formatEstimatedSize(int index) {
        return Formatter.formatFileSize(this, (originalSize * qualityValues[index]) / 100);
    }

    /**
     * Static accessors give outside code read access to the selection and the percentage table.
     */
    public static final int getSelectedIndex(PdfCompressActivity pdfCompressActivity) {
        return pdfCompressActivity.selectedIndex;
    }

    public static final Integer[] getQualityValues(PdfCompressActivity pdfCompressActivity) {
        return pdfCompressActivity.qualityValues;
    }

    // Sets the layout as content view and binds it to the activity's lifecycle
    public static final class BindingLoader extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
        public final ComponentActivity activity;
        public final int layoutId;

        public BindingLoader(ComponentActivity activity, int layoutId) {
            // Arity 0: the loader takes no arguments when the lazy value is first read.
            super(0);
            this.activity = activity;
            this.layoutId = layoutId;
        }

        @Override
        public final ViewDataBinding invoke() {
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
            // Lets LiveData-backed binding expressions follow the activity's lifecycle.
            binding.setLifecycleOwner(activity);
            return binding;
        }
    }
}
