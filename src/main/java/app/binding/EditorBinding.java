package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class EditorBinding extends BaseEditorBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 35. Slot 0 is the root RelativeLayout. Each slot number must be cast
   * exactly once in the three-argument constructor, or that view is never bound.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.rlTop, 1);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.btnBack, 2);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.tvTitle, 3);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.tvExport, 4);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.picViewPager, 5);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llSwitch, 6);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.previousPic, 7);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.tvNumber, 8);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.nextPic, 9);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.flEditorContainer, 10);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llAdjustEditContainer, 11);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.contrastSeekbar, 12);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.contrastValue, 13);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.brightnessSeekbar, 14);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.brightnessValue, 15);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llFilterEditorContainer, 16);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.tvApplyTips, 17);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.seekbarApplyAll, 18);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.editFilterList, 19);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llBottom, 20);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llRotat, 21);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ivRotatImage, 22);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.tvRotatText, 23);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llAdjust, 24);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvAdjustImage, 25);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvAdjustText, 26);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llFilter, 27);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvFilterImage, 28);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvFilterText, 29);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llCrop, 30);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ivCropImage, 31);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvCropText, 32);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.llSorting, 33);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ivSortingImage, 34);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.ViewIds.ctvResetText, 35);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * -1 sets every bit, so the binding reports pending work until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public EditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 slots = the root plus 35 ids. Adding an id with slot 36 without raising this count would
    // put it outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  public EditorBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Casts are listed in the base constructor's parameter order, not slot order. For example,
    // brightnessSeekbar comes from slot 14, btnBack from slot 2 and rlTop from slot 1. Each cast
    // type must match the view in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (SeekBar) bindings[14]
        , (TextView) bindings[15]
        , (ImageView) bindings[2]
        , (SeekBar) bindings[12]
        , (TextView) bindings[13]
        , (CheckedTextView) bindings[25]
        , (CheckedTextView) bindings[26]
        , (TextView) bindings[32]
        , (CheckedTextView) bindings[28]
        , (CheckedTextView) bindings[29]
        , (TextView) bindings[35]
        , (RecyclerView) bindings[19]
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[31]
        , (ImageView) bindings[22]
        , (ImageView) bindings[34]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[27]
        , (RelativeLayout) bindings[16]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[33]
        , (LinearLayout) bindings[6]
        , (CheckedTextView) bindings[9]
        , (ViewPager2) bindings[5]
        , (CheckedTextView) bindings[7]
        , (RelativeLayout) bindings[1]
        , (Switch) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[23]
        , (TextView) bindings[3]
    );
    // Slot 0 is the root. Its tag is cleared and the binding is attached to root before the first
    // rebind is requested.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirtyAndRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings runs, and again after each markDirtyAndRebind.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag under the lock first, then asks the library to schedule executeBindings.
   */
  public void markDirtyAndRebind() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }
}
