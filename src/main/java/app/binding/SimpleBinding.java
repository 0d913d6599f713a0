/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. Because sViewsWithIds and
 * sIncludes are null, mapBindings fills one slot with the root. The binding holds no variables,
 * and its dirty flag cycles between 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleBinding extends BaseSimpleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A null map means no child view gets a slot.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public SimpleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SimpleBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // Slot 0 is the root; the cast throws if the layout's top view is not a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
