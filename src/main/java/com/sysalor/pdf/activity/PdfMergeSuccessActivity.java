/*
 * Shows the screen that follows a merge, with an ad container and buttons to view the result or go
 * back. The merged file's Uri arrives as the intent data and its path as the "path" extra, both
 * set by Launcher.start. onCreate stores them so the view button can open them in
 * PdfViewerActivity. Cancel and back both go through onBackPressed.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.ads.manager.ResultAdManager;
import app.ads.manager.SplashAdManager;

import app.binding.BaseDialogBinding2;

import kotlin.jvm.functions.Function1;

import x3.ViewExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.Analytics;

public final class PdfMergeSuccessActivity extends BaseActivity {
    public static final PdfMergeSuccessActivity.Launcher LAUNCHER = new PdfMergeSuccessActivity.Launcher((DefaultConstructorMarker)null);
    public final Lazy binding$delegate = LazyKt.lazy(new PdfMergeSuccessActivity$BindingFactory(this, R.layout.activity_pdf_merge_success));
    /**
     * Both may be null: when the intent has no data or no "path" extra, or when the intent itself
     * is null.
     */
    public Uri resultUri;
    public String resultPath;

    public final BaseDialogBinding2 getBinding() {
        return (BaseDialogBinding2)this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        this.resultUri = intent == null ? null : intent.getData();
        intent = this.getIntent();
        this.resultPath = intent == null ? null : intent.getStringExtra("path");
        ViewExtensions.setDebouncedClick$default(this.getBinding().cancelButton, 0L, new Function1<Button, Unit>() {
            @Override
            public final Unit invoke(Button it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "合并_成功弹窗点击返回", null, 2, null);
                PdfMergeSuccessActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewExtensions.setDebouncedClick$default(this.getBinding().okButton, 0L, new Function1<Button, Unit>() {
            @Override
            public final Unit invoke(Button it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "合并_成功弹窗点击查看", null, 2, null);
                PdfViewerActivity.Launcher companion = PdfViewerActivity.Companion;
                PdfMergeSuccessActivity activity = PdfMergeSuccessActivity.this;
                // Opens the viewer with the stored path and Uri, either of which may be null, then
                // offers the rating prompt; finish is not called, so this activity stays open.
                PdfViewerActivity.Launcher.start$default(companion, activity, activity.resultPath, PdfMergeSuccessActivity.this.resultUri, false, 8, null);
                RateUsActivity.Companion.showIfNeeded(PdfMergeSuccessActivity.this, 2);
                return Unit.INSTANCE;
            }
        }, 1, null);
        Window window = this.getWindow();
        // The window spans the screen width and takes its height from the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SplashAdManager splashAdManager = SplashAdManager.INSTANCE;
        FrameLayout adContainer = this.getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContianer");
        // The splash ad manager draws into this screen's ad container, and the result ad manager
        // shows its ad for this activity as it opens.
        splashAdManager.showAd(this, adContainer);
        ResultAdManager.INSTANCE.showAd(this);
    }

    /** Returns to the main screen instead of finishing, then offers the rating prompt. */
    @Override
    public void onBackPressed() {
        // Resets the splash ad manager and loads again before leaving. The rating prompt runs 100
        // ms later on the main thread, after MainActivity has been asked to start.
        SplashAdManager.INSTANCE.resetAndLoad();
        MainActivity.Companion.start(this);
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public final void run() {
                RateUsActivity.Companion.showIfNeeded(PdfMergeSuccessActivity.this, 2);
            }
        }, 100L);
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * path is not null-checked and may be null. uri goes in as the intent data and path as the
         * "path" extra, matching what onCreate reads.
         */
        public final void start(Context context, String path, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PdfMergeSuccessActivity.class);
            intent.setData(uri);
            intent.putExtra("path", path);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
