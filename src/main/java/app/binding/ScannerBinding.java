/*
 * Binds a LinearLayout screen with a top bar, back and copy images, a content text view and an ad
 * container. Six ids map to slots 1 to 6, mapBindings fills a seven-slot array with the root
 * first, and the constructor forwards the slots to the base class. The layout has no variables, so
 * only a dirty flag is tracked.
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
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class ScannerBinding extends BaseTopBarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.rlTop,1);
    sViewsWithIds.put(R.id.btnBack,2);
    sViewsWithIds.put(R.id.tvTitle,3);
    sViewsWithIds.put(R.id.ivCopy,4);
    sViewsWithIds.put(R.id.scannerContent,5);
    sViewsWithIds.put(R.id.adContianer,6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public ScannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ad container from slot 6 must come first. The two TextViews are passed as content (slot
    // 5) and then title (slot 3), matching the parent's parameters.
    super(bindingComponent, root,0
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Invalidating at the end of construction leaves the binding with pending bindings until
    // executeBindings runs.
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
    // The flag is set before requestRebind, so hasPendingBindings already reports true while the
    // rebind is queued.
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
