/*
 * Binds a PDF list item layout whose root is itself the rlRoot view. mapBindings fills nine slots,
 * with slot 0 holding the RelativeLayout root, and all of them are handed to BasePdfItemBinding by
 * position. The root is reached as rlRoot rather than through a separate field. As in the other
 * bindings, mDirtyFlags only records whether the empty executeBindings pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class PdfItemBinding extends BasePdfItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 7 and 8 come from R.id.tvMore and R.id.tvShare and are cast to ImageView for ivMore and
   * ivShare, so those ids must name image views in the layout. Slot 1 comes from R.id.ivThum.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivThum, 1);
    sViewsWithIds.put(R.id.tvPdfTitle, 2);
    sViewsWithIds.put(R.id.tvPdfTime, 3);
    sViewsWithIds.put(R.id.point, 4);
    sViewsWithIds.put(R.id.tvPdfPage, 5);
    sViewsWithIds.put(R.id.ctvDelete, 6);
    sViewsWithIds.put(R.id.tvMore, 7);
    sViewsWithIds.put(R.id.tvShare, 8);
  }

  public long mDirtyFlags = -1L;

  public PdfItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public PdfItemBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slot 0 goes in as rlRoot, the fourth argument, to match the base parameter order.
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[6]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[8]
    );
    // rlRoot is already set by the super call, so it can be used here. Its plain tag is cleared
    // before setRootTag ties this binding to the root.
    this.rlRoot.setTag(null);
    setRootTag(root);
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
