/*
 * Binds the image editor layout. The two-argument constructor has ViewDataBinding.mapBindings walk
 * the root view and place each view listed in sViewsWithIds into a 36-slot array. The second
 * constructor casts those slots and passes them by position to BaseEditorBinding. No variables or
 * observed fields exist, so executeBindings only clears mDirtyFlags. invalidateAll sets the flag
 * and requests a rebind, which is why the constructor's call leaves hasPendingBindings true until
 * that pass runs.
 */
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
   * Each put pairs a layout id with its array slot; indices 1 to 35 are used once each and 0 is
   * the root. The order here need not follow the constructor's argument order, because the
   * constructor reads slots by number.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids are reached through the fully qualified R class, since this file does not import it.
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.rlTop, 1);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.btnBack, 2);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.tvTitle, 3);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.tvExport, 4);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.picViewPager, 5);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llSwitch, 6);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.previousPic, 7);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.tvNumber, 8);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.nextPic, 9);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.flEditorContainer, 10);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llAdjustEditContainer, 11);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.contrastSeekbar, 12);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.contrastValue, 13);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.brightnessSeekbar, 14);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.brightnessValue, 15);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llFilterEditorContainer, 16);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.tvApplyTips, 17);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.seekbarApplyAll, 18);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.editFilterList, 19);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llBottom, 20);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llRotat, 21);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ivRotatImage, 22);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.tvRotatText, 23);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llAdjust, 24);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvAdjustImage, 25);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvAdjustText, 26);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llFilter, 27);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvFilterImage, 28);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvFilterText, 29);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llCrop, 30);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ivCropImage, 31);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvCropText, 32);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.llSorting, 33);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ivSortingImage, 34);
    sViewsWithIds.put(pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R.id.ctvResetText, 35);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Any nonzero value marks pending work. The -1 holds until the constructor's invalidateAll sets
   * 1, and the first executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public EditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 slots means the root plus 35 mapped ids. Adding a view to the map means raising this
    // count, or its index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  public EditorBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Casts follow the base constructor's alphabetical parameter order, not slot order. For
    // example, slot 14 (R.id.brightnessSeekbar) comes first as a SeekBar, then slot 15 for its
    // value label, then slot 2 for btnBack. A cast that does not match the layout's view class
    // throws ClassCastException at construction.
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
    // Slot 0 is the root itself; RelativeLayout here has to match the layout's top element, or the
    // cast fails.
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // Uses the same monitor as invalidateAll and hasPendingBindings, so reads and writes of the
    // flag do not interleave.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction until executeBindings runs, and again after each
    // invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets the flag before requestRebind so the pass it schedules finds work pending.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Both arguments are ignored and every call reports true.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Returns false, so a field change never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
