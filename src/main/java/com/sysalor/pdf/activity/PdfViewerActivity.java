/*
 * Displays one PDF, taken from a uri or a file path, with back, share and night-mode controls.
 * onCreate sets up the status bar, starts in day mode, wires the three debounced buttons, and then
 * passes the launching intent to handleIntent. onNewIntent sends later intents to handleIntent
 * too, so one instance can switch documents. handleIntent fills filePath, fileUri, the page and
 * backHome, which the share button and onBackPressed read afterwards. Rendering is left to
 * displayDocument, inherited from PdfActivity.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.binding.PdfViewerBinding;
import app.image.FileHelper;
import util.FileActions;
import app.util.Analytics;
import app.util.StatusBarKt;

import com.sysalor.pdfviewer.PDFView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.functions.Function1;

import x3.ViewExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerActivity extends PdfActivity {

    public static final Launcher Companion = new Launcher(null);

    /**
     * Empty when the intent has no "path" extra; handleIntent treats an empty path as a document
     * opened by uri only.
     */
    public String filePath = "";

    /**
     * Taken from the intent's data, otherwise from EXTRA_STREAM; null when neither is present.
     */
    public Uri fileUri;

    /**
     * Whether back should first open the main screen; set from the "backHome" extra, which
     * defaults to true.
     */
    public boolean backHome = true;

    public final Lazy binding;

    /**
     * Read once, on first access. onCreate's applyNightMode(false) makes that access after
     * immersive mode is set, so every later toggle starts from those same flags.
     */
    public final Lazy initialSystemUiFlags;

    public PdfViewerActivity() {
        this.binding = LazyKt.lazy(new PdfViewerBindingFactory(this, R.layout.activity_pdf_viewer));
        this.initialSystemUiFlags = LazyKt.lazy(
                () -> StatusBarKt.getSystemUiFlags(PdfViewerActivity.this)
        );
    }

    public final PdfViewerBinding getBinding() {
        return (PdfViewerBinding) this.binding.getValue();
    }

    public final int getInitialSystemUiFlags() {
        return ((Number) this.initialSystemUiFlags.getValue()).intValue();
    }

    /**
     * A null intent is tolerated: the uri is null, the path is empty, the page is 0 and backHome
     * is true.
     */
    public final void handleIntent(Intent intent) {
        boolean pathEmpty;
        this.fileUri = intent == null ? null : intent.getData();
        String str;
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("path");
        }
        String path = "";
        if (str != null) {
            path = str;
        }
        this.filePath = path;
        Logger.INSTANCE.d(Intrinsics.stringPlus("uri:", this.fileUri));
        if (this.fileUri == null) {
            // Falls back to the EXTRA_STREAM uri that share intents from other apps carry.
            this.fileUri = intent == null ? null : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        // Launcher.start never adds "pageNumber", so documents opened through it start at page 0.
        setPage(intent == null ? 0 : intent.getIntExtra("pageNumber", 0));
        this.backHome = intent == null ? true : intent.getBooleanExtra("backHome", true);
        StringBuilder message = new StringBuilder();
        message.append("uri:");
        message.append(this.fileUri);
        message.append(",pageNumber:");
        message.append(getPage());
        Logger.INSTANCE.d(message.toString());
        TextView textView = getBinding().tvTitle;
        PDFView pDFView = getBinding().pdfView;
        Intrinsics.checkNotNullExpressionValue(pDFView, "binding.pdfView");
        // Receives the title view, the viewer, the path and the uri; the path may be empty and the
        // uri may be null here.
        displayDocument(textView, pDFView, this.filePath, this.fileUri);
        if (this.filePath.length() != 0) {
            pathEmpty = false;
        } else {
            pathEmpty = true;
        }
        // Opened from another app: a uri but no local path
        if (pathEmpty && this.fileUri != null) {
            Analytics.logEvent$default(Analytics.INSTANCE, "外部入口打开", null, 2, null);
        }
    }

    /**
     * Switches the screen between night and day: status bar icon style, the root's selected state,
     * the viewer's night mode and background color, and a ripple drawable applied to the toolbar
     * icons. postInvalidate asks the viewer to redraw in the new mode.
     */
    public final void applyNightMode(boolean nightMode) {
        int backgroundRes;
        ImageView imageView;
        if (nightMode) {
            // In night mode the status bar is not set light, starting from the initially captured
            // flags.
            StatusBarKt.setLightStatusBar(this, getInitialSystemUiFlags(), false);
            getBinding().getRoot().setSelected(true);
            getBinding().pdfView.setNightMode(true);
            getBinding().pdfView.setBackgroundColor(Color.parseColor("#2F2F2F"));
            imageView = getBinding().ivBack;
            backgroundRes = R.drawable.ripple_item_background_border_less;
        } else {
            StatusBarKt.setLightStatusBar(this, getInitialSystemUiFlags(), true);
            getBinding().getRoot().setSelected(false);
            getBinding().pdfView.setNightMode(false);
            getBinding().pdfView.setBackgroundColor(Color.parseColor("#E6ECEF"));
            imageView = getBinding().ivBack;
            backgroundRes = R.drawable.ripple_item_background_border_less_drak;
        }
        // The same ripple resource goes to the back, share and night-mode icons, so all three
        // match the current mode.
        imageView.setBackgroundResource(backgroundRes);
        getBinding().ivShare.setBackgroundResource(backgroundRes);
        getBinding().ivNightMode.setBackgroundResource(backgroundRes);
        getBinding().pdfView.postInvalidate();
    }

    @Override
    public void onBackPressed() {
        // With backHome, the main screen opens on its tools tab before this activity finishes;
        // without it, back only finishes.
        if (this.backHome) {
            MainActivity.Companion.start(this, MainActivity.TAB_TOOLS);
        }
        finish();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        StatusBarKt.setImmersiveMode(this, true, true);
        // This is the first access to the binding; it inflates the layout before any view below is
        // touched.
        applyNightMode(false);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        ViewExtensions.setDebouncedClick$default(getBinding().ivBack, 0L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onBackClick((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void onBackClick(ImageView imageView) {
                Intrinsics.checkNotNullParameter(imageView, "it");
                onBackPressed();
            }
        }, 1, null);
        ViewExtensions.setDebouncedClick$default(getBinding().ivNightMode, 0L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onNightModeClick((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void onNightModeClick(ImageView imageView) {
                Intrinsics.checkNotNullParameter(imageView, "it");
                // Reads the viewer's current state, so each click flips it.
                applyNightMode(!getBinding().pdfView.isNightMode());
            }
        }, 1, null);
        ViewExtensions.setDebouncedClick$default(getBinding().ivShare, 0L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onShareClick((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void onShareClick(ImageView imageView) {
                Intrinsics.checkNotNullParameter(imageView, "it");
                // Opened by path alone, the file is shared through its provider uri.
                FileActions.INSTANCE.sharePdf(PdfViewerActivity.this, fileUri != null ? fileUri : FileHelper.getInstance().pathToUri(filePath));
            }
        }, 1, null);
        // Runs last, once the binding exists and the listeners are set.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing instance replaces the current document, page and
        // backHome setting.
        handleIntent(intent);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 8 of mask marks backHome as not given, so it becomes
         * true; no other parameter gets a default.
         */
        public static void start$default(Launcher launcher, Context context, String str, Uri uri, boolean backHome, int mask, Object obj) {
            if ((mask & 8) != 0) {
                backHome = true;
            }
            launcher.start(context, str, uri, backHome);
        }

        /**
         * Puts the uri as data and the path and backHome as extras, matching the keys handleIntent
         * reads; pageNumber is not set.
         */
        public final void start(Context context, String str, Uri uri, boolean backHome) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PdfViewerActivity.class);
            intent.setData(uri);
            intent.putExtra("path", str);
            intent.putExtra("backHome", backHome);
            context.startActivity(intent);
        }
    }
}
