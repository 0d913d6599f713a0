/*
 * Shows a full-screen list of languages. The status bar is set immersive with light icons and the
 * toolbar is adjusted for it. A LanguageAdapter is filled with a mutable list built from a string
 * array resource. Both the binding and the array load lazily on first access in onCreate, and the
 * back icon closes the screen.
 */
package com.sysalor.pdf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.pdf.adapter.LanguageAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

import app.binding.ToolbarRecyclerBinding;

import x3.ViewExtensions;

import app.util.StatusBarKt;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class LanguageActivity extends BaseActivity {
    public final Lazy bindingLazy = LazyKt.lazy(new LanguageActivityBinding(this, R.layout.activity_language));
    /**
     * The array is read from resources on first getLanguages call, which happens in onCreate after
     * super.onCreate.
     */
    public final Lazy languages = LazyKt.lazy(() -> getResources().getStringArray(R.array.languages));

    public final ToolbarRecyclerBinding getBinding() {
        return (ToolbarRecyclerBinding) this.bindingLazy.getValue();
    }

    public final String[] getLanguages() {
        return (String[]) this.languages.getValue();
    }

    public static final void onBackClicked(LanguageActivity languageActivity, View view) {
        languageActivity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Immersive mode is set before the toolbar adjustment below, which offsets the toolbar
        // relative to the status bar.
        StatusBarKt.setImmersiveMode(this, true, true);
        StatusBarKt.setLightStatusBar(this, StatusBarKt.getSystemUiFlags(this), true);
        Toolbar toolbar = getBinding().toolbar;
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        ImageView imageView = getBinding().ivBack;
        ViewExtensions.setOnClickDebounced$default(imageView, 0L, it -> {
            onBackClicked(this, (View) it);
            return Unit.INSTANCE;
        }, 1, null);
        RecyclerView recyclerView = getBinding().recyclerView;
        LanguageAdapter languageAdapter = new LanguageAdapter();
        String[] languages = getLanguages();
        // The adapter receives a mutable list built from the array rather than the array itself.
        languageAdapter.setData$com_github_CymChad_brvah(ArraysKt.toMutableList(languages));
        recyclerView.setAdapter(languageAdapter);
    }
}
