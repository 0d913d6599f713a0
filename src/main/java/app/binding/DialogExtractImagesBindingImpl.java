/*
 * Builds the extract-images dialog binding from an inflated view tree and tracks whether a rebind
 * is pending. The two-argument constructor has ViewDataBinding.mapBindings collect the views into
 * an array indexed through sViewsWithIds. The array constructor then casts each slot and hands the
 * views to the parent. Because the layout has no variables or observed fields, a rebind only
 * clears the dirty flag.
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

public class DialogExtractImagesBindingImpl extends DialogExtractImagesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
    // btn_cancel at 3 makes bindings[3] the btnCancel argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.btn_ok, 5);
  }

  public DialogExtractImagesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers the root in slot 0 plus five ids in slots 1 to 5; it must exceed the
    // largest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogExtractImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type no longer matches its cast would throw ClassCastException here, during
    // construction.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mRootView = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once mapping has read it; setRootTag then links the root view to this
    // binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and schedules the first rebind through requestRebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, executing only clears the flags; the lock matches
        // hasPendingBindings and invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    return false;
  }
}
