/*
 * Abstract base for the image editor screen's binding. It holds final references to its widgets:
 * brightness and contrast seek bars with their value labels, adjust and filter toggles, a filter
 * list, a pager of pictures with previous and next controls, and the crop, rotate, sorting and
 * export entries. EditorBinding maps the layout into an array and passes the views here by
 * position. The constructor forwards the first three arguments to ViewDataBinding and stores the
 * views.
 */
package app.binding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseEditorBinding extends ViewDataBinding {
  /**
   * EditorBinding supplies this from bindings[14], the slot mapped from R.id.brightnessSeekbar.
   */
  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SeekBar contrastSeekbar;

  @NonNull
  public final TextView contrastValue;

  @NonNull
  public final CheckedTextView ctvAdjustImage;

  @NonNull
  public final CheckedTextView ctvAdjustText;

  @NonNull
  public final CheckedTextView ctvFilterImage;

  @NonNull
  public final CheckedTextView ctvFilterText;

  @NonNull
  public final RecyclerView editFilterList;

  @NonNull
  public final FrameLayout flEditorContainer;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llAdjustEditContainer;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed RelativeLayout despite its prefix; EditorBinding casts bindings[16] to the same class,
   * so a change to this view's class in the layout must change both places.
   */
  @NonNull
  public final RelativeLayout llFilterEditorContainer;

  @NonNull
  public final LinearLayout llRotat;

  @NonNull
  public final LinearLayout llSorting;

  /**
   * A CheckedTextView, so it carries a checked state as well as text, like previousPic.
   */
  @NonNull
  public final CheckedTextView nextPic;

  /**
   * EditorBinding supplies this from bindings[5], mapped from R.id.picViewPager.
   */
  @NonNull
  public final ViewPager2 picViewPager;

  @NonNull
  public final CheckedTextView previousPic;

  /**
   * Typed Switch, so callers read its checked state rather than a progress value.
   */
  @NonNull
  public final Switch seekbarApplyAll;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters run in alphabetical order of their names and are matched by position, so
   * EditorBinding's argument list must follow the same order. A swap of two same-typed views, such
   * as the two seek bars or the two value labels, compiles but binds the wrong widget.
   */
  public BaseEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar brightnessSeekbar, TextView brightnessValue, ImageView btnBack,
      SeekBar contrastSeekbar, TextView contrastValue, CheckedTextView ctvAdjustImage,
      CheckedTextView ctvAdjustText, TextView ctvCropText, CheckedTextView ctvFilterImage,
      CheckedTextView ctvFilterText, TextView ctvResetText, RecyclerView editFilterList,
      FrameLayout flEditorContainer, ImageView ivCropImage, ImageView ivRotatImage,
      ImageView ivSortingImage, LinearLayout llAdjust, LinearLayout llAdjustEditContainer,
      LinearLayout llBottom, LinearLayout llCrop, LinearLayout llFilter,
      RelativeLayout llFilterEditorContainer, LinearLayout llRotat, LinearLayout llSorting,
      LinearLayout llSwitch, CheckedTextView nextPic, ViewPager2 picViewPager,
      CheckedTextView previousPic, RelativeLayout rlTop, Switch seekbarApplyAll,
      TextView tvApplyTips, TextView tvExport, TextView tvNumber, TextView tvRotatText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekbar = brightnessSeekbar;
    this.brightnessValue = brightnessValue;
    this.btnBack = btnBack;
    this.contrastSeekbar = contrastSeekbar;
    this.contrastValue = contrastValue;
    this.ctvAdjustImage = ctvAdjustImage;
    this.ctvAdjustText = ctvAdjustText;
    this.ctvFilterImage = ctvFilterImage;
    this.ctvFilterText = ctvFilterText;
    this.editFilterList = editFilterList;
    this.flEditorContainer = flEditorContainer;
    this.llAdjust = llAdjust;
    this.llAdjustEditContainer = llAdjustEditContainer;
    this.llCrop = llCrop;
    this.llFilter = llFilter;
    this.llFilterEditorContainer = llFilterEditorContainer;
    this.llRotat = llRotat;
    this.llSorting = llSorting;
    this.nextPic = nextPic;
    this.picViewPager = picViewPager;
    this.previousPic = previousPic;
    this.seekbarApplyAll = seekbarApplyAll;
    this.tvExport = tvExport;
    this.tvNumber = tvNumber;
  }
}
