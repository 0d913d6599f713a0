/*
 * Shows the result of a compression: the original and compressed sizes, a button that opens the
 * compressed file in the PDF viewer, and ad slots. Launcher.start packs the file Uri as intent
 * data and the path and both sizes as extras. onCreate reads the same keys back, defaulting to
 * null or 0 when they are missing. Back handling, from either the system or the return button,
 * reloads the splash ad and starts MainActivity. After a short delay it then asks RateUsActivity
 * whether to show itself.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.ads.manager.ResultAdManager;
import app.ads.manager.SplashAdManager;

import app.binding.BaseSuccessDialogBinding;

import x3.ViewExtensions;

import app.util.Analytics;

public final class PdfCompressSuccessActivity extends BaseActivity {
    /**
     * Static entry point, used as PdfCompressSuccessActivity.Companion.start(...).
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * The layout is inflated on the first getBinding() call, which happens in onCreate before any
     * view is touched.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingLoader(this, R.layout.activity_pdf_compress_success));

    /**
     * Path and Uri of the compressed file; either may be null, and both are passed on to the
     * viewer unchanged.
     */
    public String filePath;
    public Uri fileUri;
    /**
     * Sizes from the intent, formatted as bytes; 0 when absent.
     */
    public long originalSize;
    public long newSize;

    public final BaseSuccessDialogBinding getBinding() {
        return (BaseSuccessDialogBinding) bindingLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        SplashAdManager.INSTANCE.resetAndLoad();
        MainActivity.Companion.start(this);
        // The rate-us check is posted 100 ms later on the main thread, so it runs after the
        // MainActivity start request has been issued.
        new Handler(Looper.getMainLooper()).postDelayed(() -> openRateUs(PdfCompressSuccessActivity.this), 100L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each read guards against a null intent; the keys must match those written by
        // Launcher.start.
        fileUri = getIntent() == null ? null : getIntent().getData();
        filePath = getIntent() != null ? getIntent().getStringExtra("path") : null;
        originalSize = getIntent() == null ? 0L : getIntent().getLongExtra("originalSize", 0L);
        newSize = getIntent() != null ? getIntent().getLongExtra("newSize", 0L) : 0L;
        // The before text is a formatted string resource that wraps the size, while the after size
        // is shown bare.
        getBinding().beforeText.setText(getString(R.string.pdf_compress_before, Formatter.formatFileSize(this, originalSize)));
        getBinding().afterSizeText.setText(Formatter.formatFileSize(this, newSize));
        // Mask 1: the click interval argument takes its default value
        ViewExtensions.setSafeClickListener$default(getBinding().cancelButton, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button button) {
                onClick(button);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.logEvent$default(Analytics.INSTANCE, "压缩_成功弹窗点击返回", null, 2, null);
                onBackPressed();
            }
        }, 1, null);
        ViewExtensions.setSafeClickListener$default(getBinding().okButton, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button button) {
                onClick(button);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.logEvent$default(Analytics.INSTANCE, "压缩_成功弹窗点击查看", null, 2, null);
                PdfViewerActivity.Launcher launcher = PdfViewerActivity.Companion;
                PdfCompressSuccessActivity pdfCompressSuccessActivity = PdfCompressSuccessActivity.this;
                // Mask 8: the boolean argument takes its default value.
                PdfViewerActivity.Launcher.start$default(launcher, pdfCompressSuccessActivity, filePath, fileUri, false, 8, null);
                // Both the viewer and the rate-us check are requested, and this screen is not
                // closed here.
                RateUsActivity.Companion.showIfNeeded(PdfCompressSuccessActivity.this, 4);
            }
        }, 1, null);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SplashAdManager splashAdManager = SplashAdManager.INSTANCE;
        FrameLayout adContianer = getBinding().adContainer;
        // Throws if the binding's adContainer is null rather than passing null to the ad manager.
        Intrinsics.checkNotNullExpressionValue(adContianer, "binding.adContianer");
        // The splash ad manager renders into the container from this layout, while the result ad
        // manager is given only the activity.
        splashAdManager.showAd(this, adContianer);
        ResultAdManager.INSTANCE.showAd(this);
    }

    /**
     * Static so the delayed runnable in onBackPressed can call it with the activity instance.
     */
    public static final void openRateUs(PdfCompressSuccessActivity pdfCompressSuccessActivity) {
        RateUsActivity.Companion.showIfNeeded(pdfCompressSuccessActivity, 4);
    }

    /**
     * Read-only accessors for the file location.
     */
    public static final String getFilePath(PdfCompressSuccessActivity pdfCompressSuccessActivity) {
        return pdfCompressSuccessActivity.filePath;
    }

    public static final Uri getFileUri(PdfCompressSuccessActivity pdfCompressSuccessActivity) {
        return pdfCompressSuccessActivity.fileUri;
    }

    // Sets the layout as content view and binds it to the activity's lifecycle
    public static final class BindingLoader extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
        public final ComponentActivity activity;
        public final int layoutId;

        public BindingLoader(ComponentActivity activity, int layoutId) {
            // Arity 0, as for the loader on the compress screen.
            super(0);
            this.activity = activity;
            this.layoutId = layoutId;
        }

        @Override
        public final ViewDataBinding invoke() {
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
            binding.setLifecycleOwner(activity);
            return binding;
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent with exactly the keys that onCreate reads. Only the context is
         * checked for null; filePath and fileUri may be null.
         */
        public final void start(Context context, String filePath, Uri fileUri, long originalSize, long newSize) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PdfCompressSuccessActivity.class);
            intent.setData(fileUri);
            intent.putExtra("path", filePath);
            intent.putExtra("originalSize", originalSize);
            intent.putExtra("newSize", newSize);
            context.startActivity(intent);
        }
    }
}
