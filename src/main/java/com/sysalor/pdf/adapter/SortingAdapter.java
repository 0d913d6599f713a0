/*
 * Shows cropped images in a list, each with a 1-based position label and a checkmark that appears
 * only while inSelectMode is true. Selection is held in selectedItems, a HashSet matched by
 * CropImageData's equals and hashCode. toggleSelect changes it only in select mode, while
 * toggleSelectAll and clearSelected change it in any mode. moveItem reorders the backing data by
 * adjacent swaps, and removeSelected deletes each selected item from the data.
 */
package com.sysalor.pdf.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.pdf.bean.CropImageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.internal.Intrinsics;

public final class SortingAdapter extends BaseQuickAdapter<CropImageData, BaseViewHolder> {

  public boolean inSelectMode = false;

  public final HashSet<CropImageData> selectedItems = new HashSet<>();

  public SortingAdapter() {
    super(
        R.layout.item_sorting,
        new ArrayList<>()
    );
  }

  public final void clearSelected() {
    selectedItems.clear();
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, CropImageData cropImageData) {
    ImageView sortImg = baseViewHolder.getView(R.id.sortImg);
    TextView sortPosition = baseViewHolder.getView(R.id.sortPosition);
    CheckedTextView check = baseViewHolder.getView(R.id.check);
    Glide.with(sortImg).load(cropImageData.getCropImagePath()).into(sortImg);
    check.setChecked(selectedItems.contains(cropImageData));
    check.setVisibility(inSelectMode ? View.VISIBLE : View.GONE);
    // The label comes from the adapter position, so it shows the place in the current order
    // starting at 1.
    sortPosition.setText(String.valueOf(baseViewHolder.getAdapterPosition() + 1));
  }

  public final void removeSelected() {
    for (CropImageData item : selectedItems) {
      // Each remove goes through the adapter's own remove, which takes the item out of getData().
      remove(item);
    }
    notifyDataSetChanged();
  }

  public final boolean isAllSelected() {
    // Compares only counts. An empty list with an empty selection counts as all selected.
    return selectedItems.size() == getData().size();
  }

  // Shifts the item one step at a time so the rest keep their order.
  public final void moveItem(int from, int to) {
    // Example: [A,B,C,D] moved from 1 to 3 swaps 1↔2 and then 2↔3, giving [A,C,D,B]. Moving from 3
    // to 1 swaps 3↔2 and then 2↔1.
    if (from < to) {
      for (int i = from; i < to; i++) {
        Collections.swap(getData(), i, i + 1);
      }
    } else {
      for (int i = from; i > to; i--) {
        Collections.swap(getData(), i, i - 1);
      }
    }
    // A single move notification matches the data change, since only the moved item changes place
    // relative to the others.
    notifyItemMoved(from, to);
  }

  /**
   * Outside select mode it returns false and leaves the selection unchanged. In select mode it
   * flips the item and returns whether anything is still selected.
   */
  public final boolean toggleSelect(CropImageData item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (!inSelectMode) {
      return false;
    }
    if (selectedItems.contains(item)) {
      selectedItems.remove(item);
    } else {
      selectedItems.add(item);
    }
    notifyDataSetChanged();
    return selectedItems.size() > 0;
  }

  public final void setSelectMode(boolean selectMode) {
    this.inSelectMode = selectMode;
    notifyDataSetChanged();
  }

  public final boolean toggleSelectAll() {
    // If everything is selected, every item is removed from the selection; otherwise every item is
    // added. For an empty list isAllSelected is true, nothing changes and the method returns
    // false.
    boolean allSelected = isAllSelected();
    for (CropImageData item : getData()) {
      if (allSelected) {
        selectedItems.remove(item);
      } else {
        selectedItems.add(item);
      }
    }
    notifyDataSetChanged();
    return selectedItems.size() > 0;
  }

}
