/*
 * Runs a barcode scanning screen whose title depends on a shared static type string. The lazily
 * built binding inflates the layout. A CaptureManager drives the scanner view, and the activity
 * forwards its pause, resume, save and destroy callbacks to it. Callers set the type through
 * Companion before launching, and the back button leaves through onBackPressed.
 */
package com.sysalor.pdf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.pdf.widget.qrcode.QrView;
import com.journeyapps.barcodescanner.CaptureManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseScannerBinding;

public final class QrCodeActivity extends BaseActivity {

    /**
     * Gives Kotlin-style access to the static type. Because the field is static, a value set here
     * lasts for the process and applies to every later instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * updateTitle compares this to "qr_code" exactly, so any other string, including one that
     * differs only in case, shows the bar code title.
     */
    public static String type = "qr_code";
    /**
     * The layout is inflated on the first getValue call, not at construction. The first getBinding
     * call, from updateTitle in onCreate, therefore sets the content view, and that must happen
     * before findViewById can locate the viewfinder.
     */
    public final Lazy<ViewDataBinding> binding$delegate = LazyKt.lazy(new BindingInitializer(this, R.layout.activity_qr_code));
    /**
     * Stays null until onCreate builds it, and each forwarding override skips its call while it is
     * null.
     */
    public CaptureManager captureManager;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getType() {
            return QrCodeActivity.type;
        }

        public final void setType(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            QrCodeActivity.type = str;
        }
    }

    /** Inflates the layout as the content view and binds it to the activity's lifecycle. */
    public static final class BindingInitializer extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
        public final ComponentActivity activity;
        public final int layoutId;

        public BindingInitializer(ComponentActivity activity, int layoutId) {
            super(0);
            this.activity = activity;
            this.layoutId = layoutId;
        }

        @Override
        public final ViewDataBinding invoke() {
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
            // With a lifecycle owner set, LiveData bound in the layout updates only while the
            // activity is at least started.
            binding.setLifecycleOwner(activity);
            return binding;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        updateTitle();
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QrCodeActivity.onBackClicked(QrCodeActivity.this, view);
            }
        });
        // initializeFromIntent reads scan options from the launch intent and restores any saved
        // scanner state. decode then starts looking for a result, so it must come after
        // initialization for those options to apply.
        this.captureManager = new CaptureManager(this, getBinding().barcodeView);
        this.captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        CaptureManager captureManager4 = this.captureManager;
        if (captureManager4 != null) {
            captureManager4.decode();
        }
        // An alpha of 60 out of 255 is about 24% opaque black, so the mask dims the preview
        // without hiding it.
        int maskColor = Color.argb(60, 0, 0, 0);
        ((QrView) findViewById(R.id.zxing_viewfinder_view)).setMaskColor(maskColor);
    }

    public static final void onBackClicked(QrCodeActivity qrCodeActivity, View view) {
        Intrinsics.checkNotNullParameter(qrCodeActivity, "this$0");
        qrCodeActivity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            captureManager2.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets first claim on each key, and only when it returns false does the
        // default activity handling run.
        return getBinding().barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            // Lets the manager stop the camera while the activity is not in the foreground.
            captureManager2.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            // Restarts the camera preview that onPause stopped.
            captureManager2.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            // The scanner's state goes into outState so that initializeFromIntent can restore it
            // from savedInstanceState when the activity is recreated.
            captureManager2.onSaveInstanceState(outState);
        }
    }

    public final BaseScannerBinding getBinding() {
        return (BaseScannerBinding) this.binding$delegate.getValue();
    }

    public final void updateTitle() {
        if (Intrinsics.areEqual(type, "qr_code")) {
            getBinding().title.setText(getString(R.string.qr_code_title));
        } else {
            getBinding().title.setText(getString(R.string.bar_code_title));
        }
    }

    public final void applyStatusBarColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.editor_status_bar_color));
    }
}
