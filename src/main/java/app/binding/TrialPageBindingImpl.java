/*
 * Builds the trial page binding from an inflated tree with a ConstraintLayout root. mapBindings
 * fills six slots through sViewsWithIds, and the array constructor casts each slot and passes the
 * views to the parent in alphabetical order of name. The dirty flag is the only state and reports
 * whether a rebind is pending.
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

public class TrialPageBindingImpl extends TrialPageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Five ids take slots 1 to 5 in layout order; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_free_trial, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
    sViewsWithIds.put(R.id.tv_des, 5);
  }

  public TrialPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TrialPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btn_continue is 4, so bindings[4] comes first and is cast to TextView to fill btnContinue.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag read while mapping, then ties the root view to this binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flags, since the layout binds no expressions.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending while any bit is set, including the initial -1.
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
    // The parent got 0 observed fields, so nothing here triggers a rebind.
    return false;
  }
}
