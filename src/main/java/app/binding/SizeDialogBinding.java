/*
 * Binds a dialog layout with three image-and-text rows, a size text, a title, two buttons and
 * several plain views. Fifteen ids map to slots 1 to 15, mapBindings returns sixteen slots with
 * the root first, and the constructor forwards them to the parent binding in its parameter order.
 * There are no variables, so the state is one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class SizeDialogBinding extends BaseDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.iv_top,1);
    sViewsWithIds.put(R.id.tv_title,2);
    sViewsWithIds.put(R.id.tv_size,3);
    sViewsWithIds.put(R.id.iv_1,4);
    sViewsWithIds.put(R.id.view_1,5);
    sViewsWithIds.put(R.id.iv_2,6);
    sViewsWithIds.put(R.id.view_2,7);
    sViewsWithIds.put(R.id.iv_3,8);
    sViewsWithIds.put(R.id.tv_1,9);
    sViewsWithIds.put(R.id.tv_2,10);
    sViewsWithIds.put(R.id.tv_3,11);
    sViewsWithIds.put(R.id.view_line,12);
    sViewsWithIds.put(R.id.btn_cancel,13);
    sViewsWithIds.put(R.id.view,14);
    sViewsWithIds.put(R.id.btn_ok,15);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public SizeDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen is the fifteen id slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public SizeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are grouped by type for the parent, not by slot. Buttons are 13 then 15, images
    // are 4, 6 and 8 then the top image 1, texts are 9, 10, 11, 3 and 2, and plain views are 14,
    // 5, 7 and 12. Many arguments share a type, so a wrong index compiles and only shows as a
    // mis-wired view.
    super(bindingComponent, root,0
        , (Button) bindings[13]
        , (Button) bindings[15]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[14]
        , (View) bindings[5]
        , (View) bindings[7]
        , (View) bindings[12]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Leaves the binding pending until the first executeBindings clears the flag.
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

  /**
   * A local field count of 0 was passed to the parent, so there are no observed fields. Returning
   * false reports that no field change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
