/*
 * Shows the privacy policy page in a WebView under a toolbar with a back button. onCreate applies
 * immersive mode, adjusts the toolbar for the status bar, and wires the debounced back icon to
 * onBackPressed. It then picks a cache mode from network availability and loads the page.
 */
package com.sysalor.pdf.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.binding.ToolbarWebViewBinding;
import app.network.FeatureFlags;
import app.util.StatusBarKt;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.functions.Function1;

import x3.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyActivity extends BaseActivity {

    public final Lazy binding;

    public PrivacyPolicyActivity() {
        // Inflated on the first getBinding call, which happens in onCreate.
        this.binding = LazyKt.lazy(new PrivacyPolicyBindingFactory(this, R.layout.activity_privacy_policy));
    }

    public final ToolbarWebViewBinding getBinding() {
        return (ToolbarWebViewBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        StatusBarKt.setImmersiveMode(this, true, true);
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
                // Goes through the activity's normal back handling, which this class does not
                // override.
                onBackPressed();
            }
        }, 1, null);
        // The network state picks the cache mode. With a network, the page always comes from the
        // network. Without one, only cached content is used, so a page that was never cached
        // cannot load.
        WebSettings settings = getBinding().webView.getSettings();
        int cacheMode;
        if (FeatureFlags.INSTANCE.isNetworkAvailable(this)) {
            cacheMode = WebSettings.LOAD_NO_CACHE;
        } else {
            cacheMode = WebSettings.LOAD_CACHE_ONLY;
        }
        // The cache mode is set before loadUrl so that it applies to this load.
        settings.setCacheMode(cacheMode);
        getBinding().webView.loadUrl("https://cdn.example/privacy/PDF_Privacy_Policy.html");
    }
}
