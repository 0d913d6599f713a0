/*
 * Shows a retention screen sized to full width and content height, and puts the text from the
 * starting intent's "content" extra into the description view. The layout is inflated lazily: the
 * first getBinding call runs the binding lambda, which sets the content view. The back icon closes
 * the screen without setting a result. The continue button logs a click event, sets result code -1
 * with an empty intent, then closes, so the caller can tell the two exits apart by result code.
 */
package com.sysalor.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.binding.TrialPageBinding;

import x3.ViewExtensions;

import app.util.Analytics;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class GoogleVipRetentionActivity extends BaseActivity {
    public String content = "";
    /**
     * The lambda calls setContentView when first read, so the first getBinding call in onCreate is
     * what installs the layout.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new GoogleVipRetentionActivityBinding(this, R.layout.activity_google_vip_retention));

    public final TrialPageBinding getBinding() {
        return (TrialPageBinding) this.bindingLazy.getValue();
    }

    public static final void onCreate$lambda$0(GoogleVipRetentionActivity googleVipRetentionActivity, View view) {
        googleVipRetentionActivity.onBackPressed();
    }

    public static final void onCreate$lambda$2(GoogleVipRetentionActivity googleVipRetentionActivity, View view) {
        Analytics.logEvent$default(Analytics.INSTANCE, "订阅挽留页_点击", null, 2, null);
        // -1 is RESULT_OK. The back icon path sets no result, so only this button reports
        // acceptance.
        googleVipRetentionActivity.setResult(-1, new Intent());
        googleVipRetentionActivity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        Intent intent = getIntent();
        string = null;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                string = extras.getString("content");
            }
        }
        // A missing or null extra keeps the empty default, so tvDes is never given null text.
        this.content = string == null ? this.content : string;
        ImageView imageView = getBinding().ivBack;
        ViewExtensions.setOnClickDebounced$default(imageView, 0L, it -> {
            onCreate$lambda$0(this, (View) it);
            return Unit.INSTANCE;
        }, 1, null);
        getBinding().tvFreeTrial.setText(Html.fromHtml(getString(R.string.vip_retention)));
        getBinding().tvDes.setText(this.content);
        TextView textView = getBinding().btnContinue;
        ViewExtensions.setOnClickDebounced$default(textView, 0L, it -> {
            onCreate$lambda$2(this, (View) it);
            return Unit.INSTANCE;
        }, 1, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        getWindow().setLayout(-1, -2);
        Analytics.logEvent$default(Analytics.INSTANCE, "订阅挽留页_展示", null, 2, null);
    }
}
