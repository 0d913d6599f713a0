/*
 * Wires one inflated layout to typed fields. The static id table assigns each id'd view a slot,
 * mapBindings fills an array of slots from the root, and the second constructor casts each slot in
 * the base constructor's parameter order. There are no variables or observable fields, so the only
 * state is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class CheckListBinding extends BaseCheckListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each id to its slot. Slot 0 belongs to the root view, so the eight ids take slots 1 to 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.toolbar,1);
    sViewsWithIds.put(R.id.iv_back,2);
    sViewsWithIds.put(R.id.iv_no_ads,3);
    sViewsWithIds.put(R.id.layout_top,4);
    sViewsWithIds.put(R.id.iv_icon,5);
    sViewsWithIds.put(R.id.tv_text,6);
    sViewsWithIds.put(R.id.checkbox,7);
    sViewsWithIds.put(R.id.recycler_view,8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public CheckListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 counts those eight slots plus the root, and it must stay one more than the
    // highest slot index in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public CheckListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,0
        , (CheckBox) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (RecyclerView) bindings[8]
        , (Toolbar) bindings[1]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // The field initializer has already set the flag to -1. This call replaces it with 1 and
    // requests a rebind, after which executeBindings drops it to 0.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
