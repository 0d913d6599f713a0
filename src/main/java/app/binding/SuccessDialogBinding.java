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

/**
 * Binding for the success dialog, built on BaseSuccessDialogBinding.
 */
public class SuccessDialogBinding extends BaseSuccessDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.ViewIds.adContianer,1);
    sViewsWithIds.put(R.ViewIds.successDialog,2);
    sViewsWithIds.put(R.ViewIds.iv_top,3);
    sViewsWithIds.put(R.ViewIds.tv_before,4);
    sViewsWithIds.put(R.ViewIds.iv_change,5);
    sViewsWithIds.put(R.ViewIds.tv_after,6);
    sViewsWithIds.put(R.ViewIds.tv_after_size,7);
    sViewsWithIds.put(R.ViewIds.view_line,8);
    sViewsWithIds.put(R.ViewIds.btn_cancel,9);
    sViewsWithIds.put(R.ViewIds.view,10);
    // Slots 1 to 11 must match the bindings[n] reads below. Slot 0 is the root.
    sViewsWithIds.put(R.ViewIds.btn_ok,11);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public SuccessDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the 11 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public SuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two Buttons at slots 9 and 11 share a type. Swapping them compiles but exchanges cancel
    // and ok.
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
    // The root here is a RelativeLayout, unlike the ConstraintLayout at slot 2.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Starts dirty, so the first pending check is true.
    setAllDirty();
  }

  // marks the bindings as executed
  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  // true while bindings are pending
  @Override
  public boolean l() {
    // Any non-zero value, including the initial -1, counts as pending.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setAllDirty() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    s();
  }

  // dirty flag
  public long dirtyFlags = -1;
}
