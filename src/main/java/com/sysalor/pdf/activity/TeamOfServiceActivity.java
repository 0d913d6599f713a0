/*
 * Shows the terms of use page in a WebView under a full-screen toolbar with a back icon. Because
 * the binding is built lazily, the first getBinding call in onCreate sets the content view. After
 * that, the toolbar is adjusted for the status bar, the back icon is wired to onBackPressed, and
 * the page loads with a cache mode chosen from current connectivity.
 */
package com.sysalor.pdf.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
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

import app.binding.BaseWebViewBinding;

import app.network.FeatureFlags;

import app.util.StatusBarKt;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import x3.ViewExtensions;

public final class TeamOfServiceActivity extends BaseActivity {
    /**
     * Not evaluated until getBinding is first called, which is when the layout becomes the content
     * view.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer(this, R.layout.activity_team_of_service));

    /** Inflates the layout as the content view and binds it to the activity's lifecycle. */
    public static final class BindingInitializer extends Lambda implements Function0 {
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
            binding.setLifecycleOwner(activity);
            return binding;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the binding exists, so it acts on the window rather than on any view in the
        // layout.
        StatusBarKt.setImmersiveMode(this, true, true);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // Passes the toolbar to the status-bar helper once the layout has been inflated by the
        // getBinding call above.
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((ImageView) o);
                return Unit.INSTANCE;
            }

            public final void onClick(ImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Tapping the back icon behaves the same as the system back action.
                TeamOfServiceActivity.this.onBackPressed();
            }
        }
        ViewExtensions.setSafeClickListener$default(getBinding().ivBack, 0L, new BackClick(), 1, null);
        // When online, LOAD_NO_CACHE always fetches a fresh copy. When offline, LOAD_CACHE_ONLY
        // serves only a previously cached copy without touching the network, so the page appears
        // offline only if it was loaded before.
        getBinding().webView.getSettings().setCacheMode(FeatureFlags.INSTANCE.isNetworkAvailable(this)
                ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_CACHE_ONLY);
        getBinding().webView.loadUrl("https://docs.example/privacy/PDF_Terms_of_Use.html");
    }

    public final BaseWebViewBinding getBinding() {
        // The cast assumes the delegate's layout produces this binding type.
        return (BaseWebViewBinding) this.binding$delegate.getValue();
    }
}
