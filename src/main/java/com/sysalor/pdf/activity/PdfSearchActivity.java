/*
 * Reads a search type and a starting selection from the intent, and hosts one PdfSelectFragment
 * built from them. Every edit of the search box runs the fragment's search again. The selection
 * lives in the fragment: performSearch passes the fragment's current selection back in with each
 * new key, and onBackPressed reads it out to return it to the caller. On recreation the fragment
 * already in the container is reused, not added a second time.
 */
package com.sysalor.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.datasource.pdf.bean.PdfFile;
import com.sysalor.pdf.fragment.PdfSelectFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import app.util.KeyboardKt;
import app.util.StatusBarKt;
import app.binding.BaseSearchBinding;
import x3.ViewExtensions;

/**
 * Search screen hosting a PdfSelectFragment filtered by the typed key. On every exit it returns
 * the fragment's current selection under "selectList" with RESULT_OK.
 */
public final class PdfSearchActivity extends BaseActivity {
    /**
     * Resolved lazily; the first call sets the content view through SearchBindingFactory.
     */
    public final Lazy<BaseSearchBinding> binding = LazyKt.lazy(
            new SearchBindingFactory(this, R.layout.activity_pdf_search));
    /**
     * Tool type from the "type" extra, 0 when absent. It is passed to the fragment when the
     * fragment is built.
     */
    public int searchType;
    /**
     * The constructor's empty list is always replaced in onCreate, either by the caller's list or
     * by a fresh empty one.
     */
    public ArrayList<PdfFile> selectedFiles;
    /**
     * The fragment is restored from the container or built on first use, reading searchType and
     * selectedFiles at that moment.
     * Both must be filled from the intent before getFragment() is first called, which onCreate
     * does.
     */
    public final Lazy<PdfSelectFragment> fragment;
    /**
     * Latest text of the search box, updated by the watcher just before each search.
     */
    public String key;

    public PdfSearchActivity() {
        this.selectedFiles = new ArrayList<PdfFile>();
        this.fragment = LazyKt.lazy(
                new Function0<PdfSelectFragment>() {
            @Override
            public final PdfSelectFragment invoke() {
                // After a recreation the fragment manager may already hold the fragment in the
                // container. In that case it is reused instead of building a second one.
                Fragment restored = PdfSearchActivity.this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
                if (restored instanceof PdfSelectFragment) {
                    return (PdfSelectFragment) restored;
                }
                // Search builds pass true as the second argument, where PdfSelectActivity passes
                // false, together with the caller's selection.
                return PdfSelectFragment.Companion.newInstance(
                        PdfSearchActivity.this.searchType,
                        true,
                        PdfSearchActivity.this.selectedFiles);
            }
        });
        this.key = "";
    }

    public final BaseSearchBinding getBinding() {
        return this.binding.getValue();
    }

    public final PdfSelectFragment getFragment() {
        return this.fragment.getValue();
    }

    /**
     * Runs 500 ms after onCreate posts it, focusing the search box and opening the keyboard.
     */
    public static final void focusSearchInput(PdfSearchActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().etSearch.requestFocus();
        EditText editText = activity.getBinding().etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearch");
        KeyboardKt.showViewKeyboard(editText);
    }

    /**
     * Emptying the box fires the watcher, which hides the clear icon and searches with an empty
     * key.
     */
    public static final void clearSearchInput(PdfSearchActivity activity, View view) {
        activity.getBinding().etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        // Without extras the type defaults to 0 and the selection to null. A null selection is
        // replaced by an empty list below.
        this.searchType = extras != null ? extras.getInt("type", 0) : 0;
        this.selectedFiles = extras != null ? extras.getParcelableArrayList("selectList") : null;
        if (this.selectedFiles == null) {
            this.selectedFiles = new ArrayList<PdfFile>();
        }

        StatusBarKt.setImmersiveMode(this, true, true);
        StatusBarKt.setLightStatusBar(this, StatusBarKt.getSystemUiFlags(this), true);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        ImageView imageView = this.getBinding().ivBack;
        ViewExtensions.setDebounceClick$default(imageView, 0L, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PdfSearchActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        EditText editText = this.getBinding().etSearch;
        PdfSearchActivity activity = this;
        editText.postDelayed(() -> focusSearchInput(activity), 500L);
        EditText searchInput = this.getBinding().etSearch;
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates key, shows the clear icon only for non-empty text, and
                // searches at once. Each keystroke therefore triggers a full search in the
                // fragment.
                PdfSearchActivity.this.key = PdfSearchActivity.this.getBinding().etSearch.getText().toString();
                PdfSearchActivity.this.getBinding().ivSearchClose.setVisibility(PdfSearchActivity.this.key.length() == 0 ? View.GONE : View.VISIBLE);
                PdfSearchActivity.this.performSearch(PdfSearchActivity.this.key);
            }
        });
        this.getBinding().ivSearchClose.setOnClickListener((view) -> clearSearchInput(activity, view));
        // A reused fragment is already added, so only a freshly built one is committed.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (!this.getFragment().isAdded()) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, this.getFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * Passing the fragment's own selection keeps items picked under earlier keys selected while
     * the list is filtered again. The transaction then shows the fragment, or adds it if it is not
     * yet in the container.
     */
    public final void performSearch(String keywords) {
        this.getFragment().search(keywords, getFragment().getSelectedFiles());
        try {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            if (this.getFragment().isAdded()) {
                transaction = transaction.show(this.getFragment());
            } else {
                transaction = transaction.add(R.id.fl_container, this.getFragment());
            }
            // commit throws IllegalStateException once the activity state is saved. The catch
            // swallows that along with any other failure.
            transaction.commit();
        } catch (Exception e) {
            // a failed transaction is ignored
        }
    }

    @Override
    public void onBackPressed() {
        EditText editText = this.getBinding().etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearch");
        KeyboardKt.hideViewKeyboard(editText);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Reads the selection from the fragment rather than selectedFiles, so picks made during
        // the search are included.
        bundle.putParcelableArrayList("selectList", this.getFragment().getSelectedFiles());
        intent.putExtras(bundle);
        // The selection is returned even when the user leaves without changing anything.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
