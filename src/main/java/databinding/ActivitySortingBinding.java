/*
 * Declares the eight typed views of the sorting screen and sets them once in the constructor. A
 * subclass supplies the views and the binding logic, while ViewDataBinding keeps the root and the
 * local field count.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the page-sorting screen (activity_sorting) that SortingImageActivity uses.
 * binding.SortingBinding supplies them from its mapped bindings array.
 */
public abstract class ActivitySortingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckedTextView ctvDelete;

  @NonNull
  public final CheckedTextView ctvManage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in alphabetical order of field name. Swapping the two CheckedTextViews, or
   * the two TextViews, still compiles and silently wires the wrong view, so a subclass must follow
   * this order exactly.
   */
  public ActivitySortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, CheckedTextView ctvDelete, CheckedTextView ctvManage, ImageView ivBack,
      LinearLayout layoutAdd, RecyclerView recyclerView, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ctvDelete = ctvDelete;
    this.ctvManage = ctvManage;
    this.ivBack = ivBack;
    this.layoutAdd = layoutAdd;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
