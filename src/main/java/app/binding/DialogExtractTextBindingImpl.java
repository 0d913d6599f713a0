/*
 * Builds the extract-text dialog binding from an inflated tree and tracks whether a rebind is
 * pending. mapBindings fills an eight-slot array using the id map. The array constructor casts
 * each slot and passes the views to the parent in its parameter order. The dirty flag is the only
 * state: it is set on invalidation and cleared on execution, since the layout has no variables to
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class DialogExtractTextBindingImpl extends DialogExtractTextBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Seven ids fill slots 1 to 7; for example btn_ok at 7 makes bindings[7] the btnOk argument,
    // and iv_top at 1 supplies ivTop.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.btn_ok, 7);
  }

  public DialogExtractTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the FrameLayout root at 0 and the seven mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogExtractTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.mRootView = (android.widget.FrameLayout) bindings[0];
    // Clears the root tag read during mapping, then ties the root view to this binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing to 0 ends the pending state reported by hasPendingBindings.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed to the parent is 0, so no field change ever asks for a rebind.
    return false;
  }
}
