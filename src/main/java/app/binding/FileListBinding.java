/*
 * Binds a screen with a toolbar, two relative-layout bars, several frame containers, checked text
 * views, a file list and a fallback linear layout with a button. The id table assigns seventeen
 * slots, mapBindings returns them with the root in slot 0, and the constructor casts every slot
 * and forwards it in the parent binding's parameter order. The layout has no variables, so the
 * state is a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class FileListBinding extends BaseListBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.toolbar,1);
    sViewsWithIds.put(R.id.rlDefaultTitle,2);
    sViewsWithIds.put(R.id.title,3);
    sViewsWithIds.put(R.id.ivSearch,4);
    sViewsWithIds.put(R.id.Sort,5);
    sViewsWithIds.put(R.id.sortShowBtn,6);
    sViewsWithIds.put(R.id.ivRemoveAds,7);
    sViewsWithIds.put(R.id.rlDeleteManager,8);
    sViewsWithIds.put(R.id.btnBack,9);
    sViewsWithIds.put(R.id.flEditorContainer,10);
    sViewsWithIds.put(R.id.tvEdit,11);
    sViewsWithIds.put(R.id.flDeleteContainer,12);
    sViewsWithIds.put(R.id.tvDelete,13);
    sViewsWithIds.put(R.id.adContianer,14);
    sViewsWithIds.put(R.id.rvFileList,15);
    sViewsWithIds.put(R.id.llEmpty,16);
    sViewsWithIds.put(R.id.btnCreatePdf,17);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public FileListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen is the seventeen id slots plus the root. If a view is added to the table this count
    // must grow with it, or the new slot index would equal the array length.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public FileListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor, not the slot order. For example, slot 5, a
    // FrameLayout, comes first, and the three CheckedTextViews come from slots 6, 13 and 11 in
    // that order, so any edit to either list must keep the casts aligned.
    super(bindingComponent, root,0
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[9]
        , (Button) bindings[17]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[16]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[8]
        , (RecyclerView) bindings[15]
        , (CheckedTextView) bindings[6]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        , (CheckedTextView) bindings[13]
        , (CheckedTextView) bindings[11]
        );
    // The cast must match the layout's root element type, or construction fails with a
    // ClassCastException.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and calls requestRebind, so executeBindings runs later and zeroes
    // the flag.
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
    // Any nonzero flag counts as pending, so this stays true from construction until the first
    // executeBindings.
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
