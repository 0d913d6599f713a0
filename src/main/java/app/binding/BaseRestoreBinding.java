/*
 * Base for a screen binding that has a back button, two plan layouts each with a label and a price
 * text, a restore control and a tips text. All of them are kept as final fields, assigned once
 * from views the subclass has already cast.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRestoreBinding extends ViewDataBinding {

  public final ImageView ivBack;
  public final ConstraintLayout layoutSub1;
  public final ConstraintLayout layoutSub2;
  public final TextView tvPrice1;
  public final TextView tvPrice2;
  /**
   * Typed as Button, so the layout's view at this id must be a Button or the subclass's cast
   * fails.
   */
  public final Button tvRestore;
  public final TextView tvSub1;
  public final TextView tvSub2;
  public final TextView tvTips;

  public BaseRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTopBg, ConstraintLayout layoutSub1,
      ConstraintLayout layoutSub2, TextView tvContent, TextView tvPrice1, TextView tvPrice2,
      Button tvRestore, TextView tvSub1, TextView tvSub2, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutSub1 = layoutSub1;
    this.layoutSub2 = layoutSub2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvRestore = tvRestore;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvTips = tvTips;
  }

}
