/*
 * Binds a constraint layout with a list, an overlay view, a button, an image, a text and a Group.
 * The id table gives these slots 1 to 6, mapBindings fills a seven-slot array, and the constructor
 * passes the slots to the base class. With no layout variables, the binding state is just a dirty
 * flag.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class EmptyListBinding extends BaseEmptyListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.recycler_view,1);
    sViewsWithIds.put(R.id.view,2);
    sViewsWithIds.put(R.id.btn_confirm,3);
    sViewsWithIds.put(R.id.iv_empty,4);
    sViewsWithIds.put(R.id.tv_empty,5);
    sViewsWithIds.put(R.id.group,6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public EmptyListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the six id slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The Group from slot 6 goes second, right after the button from slot 3. This follows the base
    // parameter list rather than the table order.
    super(bindingComponent, root,0
        , (Button) bindings[3]
        , (Group) bindings[6]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[5]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  // marks the bindings as executed
  @Override
  public void executeBindings() {
    // Nothing in this layout is bound to data, so executing the bindings only zeroes the flag,
    // which ends the pending state.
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
