/*
 * Binds the edit dialog layout. The first constructor asks ViewDataBinding.mapBindings to walk the
 * root and fill an array of views by index, and the second hands them to BaseEditDialogBinding by
 * position. The layout has no variables or observed fields, so the dirty flag only tracks whether
 * the empty executeBindings pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class EditDialogBinding extends BaseEditDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, with slot 0 reserved for the root. For
   * example, R.id.btn_ok goes to 7, which the constructor casts to Button and passes as btnOk.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.btn_ok, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a bind is pending; starting at -1 keeps hasPendingBindings true until
   * the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public EditDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public EditDialogBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[7]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[6]
        , (View) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the mapped root; setRootTag then attaches this binding to the root
    // view so it can be looked up from that view.
    this.rootLayout.setTag(null);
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
