/*
 * Holds the twelve views of a file list row as final public fields, including the row's
 * ConstraintLayout root as rootLayout. A subclass casts each view from its bindings array and
 * passes them in this constructor's alphabetical parameter order, which is not the slot order in
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFileItemBinding extends ViewDataBinding {

  public final ImageView ivIcon;
  public final ImageView ivMerge;
  public final ImageView ivNext;
  public final ImageView ivRename;
  public final ConstraintLayout rootLayout;
  public final TextView tvData;
  public final TextView tvMerge;
  public final TextView tvName;
  public final TextView tvSize;
  public final TextView tvTime;
  public final View viewLine;
  public final View viewPoint;

  public BaseFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivMerge, ImageView ivNext, ImageView ivRename,
      ConstraintLayout rootLayout, TextView tvData, TextView tvMerge, TextView tvName,
      TextView tvSize, TextView tvTime, View viewLine, View viewPoint) {
    // rootLayout is also the root view, so a subclass can clear the root's tag through this field
    // without keeping a separate root field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMerge = ivMerge;
    this.ivNext = ivNext;
    this.ivRename = ivRename;
    this.rootLayout = rootLayout;
    this.tvData = tvData;
    this.tvMerge = tvMerge;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewPoint = viewPoint;
  }

}
