/*
 * Base for a subscription screen binding that keeps thirteen views as final fields. They cover
 * navigation (a back button and toolBar), two plan layouts with label and price texts, a success
 * panel, a RecyclerView, a restore Button, a tips text and a title frame. The subclass casts each
 * view from its bindings array and passes them in this constructor's parameter order, and callers
 * then read the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseVipBinding extends ViewDataBinding {

  public final ImageView ivBack;
  public final ConstraintLayout layoutSub1;
  public final ConstraintLayout layoutSub2;
  /**
   * In the shown subclass this field comes from the view whose id is llSuccessView.
   */
  public final LinearLayout llSuccess;
  public final RecyclerView rvVipList;
  /**
   * Spelled toolBar here, unlike the toolbar field of the other bases, to match the layout's
   * toolBar id.
   */
  public final Toolbar toolBar;
  public final TextView tvPrice1;
  public final TextView tvPrice2;
  public final Button tvRestore;
  public final TextView tvSub1;
  public final TextView tvSub2;
  public final TextView tvTips;
  public final FrameLayout vipTitle;

  public BaseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTopBg, ConstraintLayout layoutSub1,
      ConstraintLayout layoutSub2, LinearLayout llSuccess, RecyclerView rvVipList,
      Toolbar toolBar, TextView tvPrice1, TextView tvPrice2, Button tvRestore,
      TextView tvSub1, TextView tvSub2, TextView tvTips, TextView tvVipBuyTips,
      FrameLayout vipTitle, LinearLayout vipTitleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutSub1 = layoutSub1;
    this.layoutSub2 = layoutSub2;
    this.llSuccess = llSuccess;
    this.rvVipList = rvVipList;
    this.toolBar = toolBar;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvRestore = tvRestore;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvTips = tvTips;
    this.vipTitle = vipTitle;
  }

}
