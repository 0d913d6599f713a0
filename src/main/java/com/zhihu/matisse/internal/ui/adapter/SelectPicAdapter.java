/*
 * Binds PicItem entries to item_select_pic views, loads each item's path into the image view with
 * Glide, and reports delete-icon taps by adapter position through itemClickListener. moveItem
 * reorders the backing list by adjacent swaps, then calls orderChangedListener and
 * notifyItemMoved. Both listeners are public fields set by the setters and checked for null before
 * each use.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import listener.OnItemClickListener;
import listener.OnOrderChangedListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import model.PicItem;

public final class SelectPicAdapter extends BaseQuickAdapter<PicItem, BaseViewHolder> {

  public OnOrderChangedListener orderChangedListener;

  public OnItemClickListener itemClickListener;

  /**
   * The context argument is not stored; the list starts empty and is filled through the base
   * adapter.
   */
  public SelectPicAdapter(Context context) {
    super(R.layout.item_select_pic, new ArrayList<>());
  }

  @Override public void convert(BaseViewHolder holder, PicItem item) {
    if (item == null){
      return;
    }
    // Recycled holders may arrive with these views hidden, so both are made visible again on every
    // bind.
    holder.setGone(R.id.iv_delete, false);
    holder.setGone(R.id.iv_pic, false);
    ImageView imageView = holder.getView(R.id.iv_pic);
    View delView = holder.getView(R.id.iv_delete);
    delView.setOnClickListener(v -> {
      if (itemClickListener != null) {
        // The position is read when the tap happens rather than at bind time, so it stays correct
        // after moveItem shifts items.
        itemClickListener.onItemClick(holder.getAdapterPosition());
      }
    });
    com.bumptech.glide.Glide.with(imageView.getContext()).load(item.path).into(imageView);
  }

  /**
   * Moves the item at fromPosition to toPosition by swapping neighbours. For example, from 1 to 3
   * swaps (1,2) then (2,3); from 3 to 1 swaps (3,2) then (2,1). Items in between shift by one.
   * When the two are equal, no swap happens, but the listener and notifyItemMoved still run.
   */
  public final void moveItem(int fromPosition, int toPosition) {
    int index;
    if (fromPosition < toPosition) {
      index = fromPosition;
      if (fromPosition < toPosition) {
        do {
          int next = index + 1;
          Collections.swap(this.getData(), index, next);
          index = next;
        } while(index < toPosition);
      }
    } else {
      // Swapping down stops once index drops below toPosition + 1; the last swap, current =
      // toPosition + 1, puts the moved item at toPosition.
      int lowest = toPosition + 1;
      index = fromPosition;
      if (lowest <= fromPosition) {
        do {
          int current = index--;
          Collections.swap(this.getData(), current, current - 1);
        } while(index >= lowest);
      }
    }

    // The listener runs before notifyItemMoved, so it already sees the reordered getData() list.
    OnOrderChangedListener orderChangedListener = this.orderChangedListener;
    if (orderChangedListener != null) {
      orderChangedListener.onOrderChanged();
    }

    notifyItemMoved(fromPosition, toPosition);
  }

  public final void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public final void setOnOrderChangedListener(OnOrderChangedListener listener) {
    this.orderChangedListener = listener;
  }
}
