/*
 * Binds the share screen layout. mapBindings places the root and thirteen identified views into a
 * 14-slot array, which the constructor casts and passes by position to BaseShareBinding; the root
 * is kept as a LinearLayout. There are no variables, and the dirty flag moves from 1 after
 * invalidateAll to 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class ShareBinding extends BaseShareBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Thirteen ids fill slots 1 to 13. R.id.adContianer takes slot 13, which becomes the first base
   * argument, adContainer.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlTop, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ivThumb, 4);
    sViewsWithIds.put(R.id.tvFileName, 5);
    sViewsWithIds.put(R.id.tvOpen, 6);
    sViewsWithIds.put(R.id.llWhatapp, 7);
    sViewsWithIds.put(R.id.ivShareIcon, 8);
    sViewsWithIds.put(R.id.ivShareTitle, 9);
    sViewsWithIds.put(R.id.llShareMore, 10);
    sViewsWithIds.put(R.id.ivShareMore, 11);
    sViewsWithIds.put(R.id.ivShareMoreTitle, 12);
    sViewsWithIds.put(R.id.adContianer, 13);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ShareBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: the root plus thirteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ShareBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slots are read in the base's alphabetical parameter order: 13, 2, 8, 11, 12, 9, 4, 10, 7, 1,
    // 5, 6, 3. Slots 9 and 12 come from ivShareTitle and ivShareMoreTitle but are cast to
    // TextView, so those layout views must be text views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[13]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
    );
    // The root must be a LinearLayout, or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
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
