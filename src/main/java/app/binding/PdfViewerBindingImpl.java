/*
 * Builds the PDF viewer binding from an inflated tree with a ConstraintLayout root. mapBindings
 * fills seven slots through sViewsWithIds, and the array constructor casts each slot and reorders
 * them into the parent's parameter order. The layout has no variables, so the dirty flag alone
 * marks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class PdfViewerBindingImpl extends PdfViewerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Ids are numbered 1 to 6 in layout order; iv_night_mode is 5 and iv_share is 4, so the
    // constructor passes bindings[5] before bindings[4] to match the parameters.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_share, 4);
    sViewsWithIds.put(R.id.iv_night_mode, 5);
    sViewsWithIds.put(R.id.pdf_view, 6);
  }

  public PdfViewerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot whose view type no longer matches its cast throws ClassCastException while the
    // binding is built.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.sysalor.pdfviewer.PDFView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag after mapping, then links the root to this binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Starts dirty so that a rebind is scheduled.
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
        // Any nonzero value, including the starting -1, counts as pending.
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
    // No observable fields are registered, so nothing here starts a rebind.
    return false;
  }
}
