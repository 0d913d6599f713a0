/*
 * Binds a dialog whose RelativeLayout root holds an ad container and an inner constraint layout.
 * That inner layout has before and after texts, two images, buttons and plain views. Eleven ids
 * take slots 1 to 11, mapBindings returns twelve slots, and the constructor forwards them to the
 * base class. No variables exist, so only a dirty flag is kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class SuccessDialogBinding extends BaseSuccessDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.adContianer,1);
    sViewsWithIds.put(R.id.successDialog,2);
    sViewsWithIds.put(R.id.iv_top,3);
    sViewsWithIds.put(R.id.tv_before,4);
    sViewsWithIds.put(R.id.iv_change,5);
    sViewsWithIds.put(R.id.tv_after,6);
    sViewsWithIds.put(R.id.tv_after_size,7);
    sViewsWithIds.put(R.id.view_line,8);
    sViewsWithIds.put(R.id.btn_cancel,9);
    sViewsWithIds.put(R.id.view,10);
    sViewsWithIds.put(R.id.btn_ok,11);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public SuccessDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve is the eleven id slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public SuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects its three TextViews as tvAfter, tvAfterSize and tvBefore, which are slots
    // 6, 7 and 4. It expects its two Views as view then view1, which are slots 10 and 8. Keeping
    // these indices matched to the id table is what puts each view in the right field.
    super(bindingComponent, root,0
        , (FrameLayout) bindings[1]
        , (Button) bindings[9]
        , (Button) bindings[11]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (View) bindings[10]
        , (View) bindings[8]
        );
    // Slot 0 is the outer RelativeLayout. The inner ConstraintLayout from slot 2 goes to the base
    // constructor instead.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  // marks the bindings as executed
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  // true while bindings are pending
  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag counts as pending, including the initial -1.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  public long dirtyFlags = -1;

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
