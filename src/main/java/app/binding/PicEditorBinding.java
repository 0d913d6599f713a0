/*
 * Holds the image editor screen's views: a back button and next label at top, a ViewPager2 of
 * pictures, previous and next switchers with a counter, a thumbnail RecyclerView, and replace,
 * delete and reset actions at the bottom. Twenty views are passed in, but only ten are stored as
 * fields; the containers and the icon and label inside each action are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PicEditorBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView editPicList;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final CheckedTextView nextPic;

  @NonNull
  public final ViewPager2 picViewPager;

  @NonNull
  public final CheckedTextView previousPic;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  /**
   * Arguments come in alphabetical order of name; parameters of equal type (three ImageViews, five
   * LinearLayouts, four CheckedTextViews, five TextViews) would still compile if swapped, so the
   * subclass slot choice must be checked by name.
   */
  public PicEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, CheckedTextView ctvResetImage, CheckedTextView ctvResetText,
      RecyclerView editPicList, ImageView ivDeleteImage, ImageView ivReplaceImage,
      LinearLayout llBottom, LinearLayout llDelete, LinearLayout llReplace, LinearLayout llReset,
      LinearLayout llSwitch, CheckedTextView nextPic, ViewPager2 picViewPager,
      CheckedTextView previousPic, RelativeLayout rlTop, TextView tvDeleteText, TextView tvNext,
      TextView tvNumber, TextView tvReplaceText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editPicList = editPicList;
    this.llDelete = llDelete;
    this.llReplace = llReplace;
    this.llReset = llReset;
    this.nextPic = nextPic;
    this.picViewPager = picViewPager;
    this.previousPic = previousPic;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
  }
}
