/*
 * Shows the file picker for one tool type: a PdfSelectFragment fills the container and
 * ScanAdManager fills adContainer. The search icon opens PdfSearchActivity with the type and the
 * current selection. The list that screen returns is pushed back into the fragment through
 * handleSearchResult, which keeps both screens' selections in step. Launcher.start opens this
 * screen with the type as its only extra.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ads.manager.ScanAdManager;

import result.ActivityResultCallback;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.datasource.pdf.bean.PdfFile;
import com.sysalor.pdf.fragment.PdfSelectFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.launcher.ActivityLauncher;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import app.image.ToolEventNames;
import app.util.Analytics;
import app.util.StatusBarKt;
import app.binding.BaseAdToolbarBinding;
import x3.ViewExtensions;

public final class PdfSelectActivity extends BaseActivity {
    /**
     * Static entry point; callers use Companion.start(context, type).
     */
    public static final PdfSelectActivity.Launcher Companion = new PdfSelectActivity.Launcher((DefaultConstructorMarker) null);
    /**
     * Tool type from the "type" extra, 0 when absent. It is used for the fragment, for the search
     * screen and for analytics event names.
     */
    public int type;
    public final Lazy<BaseAdToolbarBinding> binding = LazyKt.lazy(
            new SelectBindingFactory(this, R.layout.activity_pdf_select));
    /**
     * Built on first access from type, so onCreate must read type before anything calls
     * getFragment. After a recreation the fragment already in the container is reused.
     */
    public final Lazy<PdfSelectFragment> fragment;
    /**
     * Launches PdfSearchActivity and hands its result code and intent to handleSearchResult.
     */
    public final ActivityLauncher activityLauncher;

    public PdfSelectActivity() {
        this.fragment = LazyKt.lazy(new Function0<PdfSelectFragment>() {
            @Override
            public final PdfSelectFragment invoke() {
                Fragment existing = PdfSelectActivity.this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
                if (existing instanceof PdfSelectFragment) {
                    return (PdfSelectFragment) existing;
                }
                // Non-search builds pass false as the second argument and no starting selection.
                return PdfSelectFragment.Companion.startWithDefaults(PdfSelectFragment.Companion,
                        PdfSelectActivity.this.type, false, null, 6, null);
            }
        });
        this.activityLauncher = new ActivityLauncher(this);
    }

    public final BaseAdToolbarBinding getBinding() {
        return this.binding.getValue();
    }

    public final PdfSelectFragment getFragment() {
        return this.fragment.getValue();
    }

    public final void handleSearchResult(int resultCode, Intent data) {
        // Only a RESULT_OK result with data replaces the selection. A result without a list
        // clears the selection to empty instead of keeping the old one.
        if (resultCode == RESULT_OK && data != null) {
            PdfSelectFragment selectFragment = getFragment();
            Bundle extras = data.getExtras();
            ArrayList<PdfFile> list;
            if (extras == null) {
                list = null;
            } else {
                list = extras.getParcelableArrayList("selectList");
            }
            selectFragment.updateSelectList(list == null ? new ArrayList<>() : list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        // Read before anything calls getFragment, because the lazy fragment is built from this
        // value.
        this.type = extras != null ? extras.getInt("type", 0) : 0;
        StatusBarKt.setImmersiveMode(this, true, true);
        StatusBarKt.setLightStatusBar(this, StatusBarKt.getSystemUiFlags(this), true);
        Toolbar toolbar = this.getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        this.getBinding().tvTitle.setText(R.string.pdf_select_file);
        ImageView imageView = this.getBinding().ivBack;
        ViewExtensions.setDebounceClick$default(imageView, 0L, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Analytics event names are prefixed with the name ToolEventNames gives for the
                // type, so each tool logs its own back and search taps.
                String sub = ToolEventNames.getEventName(type);
                Analytics.logEvent$default(Analytics.INSTANCE, sub + "_\u9009\u62e9\u9875\u70b9\u51fb\u8fd4\u56de", (Bundle) null, 2, null);
                onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView searchButton = this.getBinding().ivSearch;
        Function1<ImageView, Unit> searchClick = new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                String sub = ToolEventNames.getEventName(type);
                Analytics.logEvent$default(Analytics.INSTANCE, sub + "_\u9009\u62e9\u9875\u70b9\u51fb\u641c\u7d22", (Bundle) null, 2, null);
                ActivityLauncher launcher = activityLauncher;
                Bundle extras = new Bundle();
                extras.putInt("type", type);
                // The search screen starts from the selection made here, and handleSearchResult
                // writes its returned list back.
                extras.putParcelableArrayList("selectList", getFragment().getSelectedFiles());
                Class<PdfSearchActivity> target = PdfSearchActivity.class;
                ActivityLauncher.launch$default(launcher, target, extras, null,
                        (ActivityResultCallback<Integer, Intent>) (resultCode, data) -> handleSearchResult(resultCode, data),
                        4, null);
                return Unit.INSTANCE;
            }
        };
        ViewExtensions.setDebounceClick$default(searchButton, 0L, searchClick, 1, null);
        // A reused fragment is already added, so only a freshly built one is committed.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (!this.getFragment().isAdded()) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, this.getFragment()).commitAllowingStateLoss();
        }
        ScanAdManager adManager = ScanAdManager.INSTANCE;
        FrameLayout adContainer = this.getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContianer");
        // Hands this activity and adContainer to ScanAdManager.showAd.
        adManager.showAd(this, adContainer);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the screen without waiting for a result; the tool type is the only extra passed.
         */
        public final void start(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent();
            intent.setClass(context, PdfSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }
}
