/*
 * Builds the image editor binding from an inflated tree with a RelativeLayout root. mapBindings
 * fills twenty-one slots via sViewsWithIds; the array constructor casts each slot and reorders
 * them into the parent's alphabetical parameter list. With no variables declared, the dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class PicEditorBindingImpl extends PicEditorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout mRootView;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Twenty ids fill slots 1 to 20 in layout order: top bar, pager, switcher, thumbnail list,
    // then the replace, delete and reset groups.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTop, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvNext, 4);
    sViewsWithIds.put(R.id.picViewPager, 5);
    sViewsWithIds.put(R.id.llSwitch, 6);
    sViewsWithIds.put(R.id.previousPic, 7);
    sViewsWithIds.put(R.id.tvNumber, 8);
    sViewsWithIds.put(R.id.nextPic, 9);
    sViewsWithIds.put(R.id.editPicList, 10);
    sViewsWithIds.put(R.id.llBottom, 11);
    sViewsWithIds.put(R.id.llReplace, 12);
    sViewsWithIds.put(R.id.ivReplaceImage, 13);
    sViewsWithIds.put(R.id.tvReplaceText, 14);
    sViewsWithIds.put(R.id.llDelete, 15);
    sViewsWithIds.put(R.id.ivDeleteImage, 16);
    sViewsWithIds.put(R.id.tvDeleteText, 17);
    sViewsWithIds.put(R.id.llReset, 18);
    sViewsWithIds.put(R.id.ctvResetImage, 19);
    sViewsWithIds.put(R.id.ctvResetText, 20);
  }

  public PicEditorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root slot plus twenty ids; a new mapped id would need this count raised, or
    // mapping would index past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public PicEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot comes from the id map: tvNumber is 8, so bindings[8] fills the tvNumber position;
    // ctvResetImage at 19 and ctvResetText at 20 fill the second and third arguments.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.CheckedTextView) bindings[19]
        , (android.widget.CheckedTextView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.CheckedTextView) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (android.widget.CheckedTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        );
    this.mRootView = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag read during mapping before linking the root to this binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions exist, so execution only resets the flags, under the same lock as the
        // readers.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit; any nonzero value is enough for hasPendingBindings.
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
    // The parent got a field count of 0, so no field change is ever reported.
    return false;
  }
}
