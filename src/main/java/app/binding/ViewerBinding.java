/*
 * Binds a viewer layout with a toolbar and back image, a recycler view, previous and next images
 * around a number text, a plain view, and delete and save controls. The nine ids take slots 1 to
 * 9, mapBindings returns ten slots with the root first, and the constructor forwards them to the
 * base class, which stores every one. With no variables, the state is one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class ViewerBinding extends BaseViewerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.toolbar,1);
    sViewsWithIds.put(R.id.iv_back,2);
    sViewsWithIds.put(R.id.recycler_view,3);
    sViewsWithIds.put(R.id.iv_previous,4);
    sViewsWithIds.put(R.id.tv_number,5);
    sViewsWithIds.put(R.id.iv_next,6);
    sViewsWithIds.put(R.id.view,7);
    sViewsWithIds.put(R.id.btn_delete,8);
    sViewsWithIds.put(R.id.btn_save,9);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the nine id slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: delete (slot 8) and save (9) come first, then back
    // (2), next (6) and previous (4). Next and previous are both ImageViews, so swapping their
    // indices would still compile.
    super(bindingComponent, root,0
        , (ImageView) bindings[8]
        , (Button) bindings[9]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        , (View) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the flag to 1, replacing the field's -1, and queues a rebind whose executeBindings
    // resets it to 0.
    invalidateAll();
  }

  // marks the bindings as executed
  @Override
  public void executeBindings() {
    // Zeroing the flag under the lock is the whole binding step. hasPendingBindings then returns
    // false until the next invalidateAll.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
