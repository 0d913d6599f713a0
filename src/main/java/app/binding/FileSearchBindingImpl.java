/*
 * Builds the file-search binding from an inflated tree whose root is a LinearLayout. mapBindings
 * places each id's view in the slot given by sViewsWithIds. The array constructor casts the slots
 * and passes them to the parent in its parameter order. Since no variables exist, the dirty flag
 * alone records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class FileSearchBindingImpl extends FileSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots follow layout order, not parameter order: iv_back is 1 and et_search is 2, so the
    // constructor passes bindings[2] first as etSearch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.iv_search_close, 3);
    sViewsWithIds.put(R.id.rvFileList, 4);
    sViewsWithIds.put(R.id.llEmpty, 5);
  }

  public FileSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0 plus five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FileSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mRootView = (android.widget.LinearLayout) bindings[0];
    // Drops the root tag after mapping has used it.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Starts dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero, including -1 before the first run, means a rebind is still due.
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
    // No observable fields exist, so changes are ignored.
    return false;
  }
}
