/*
 * Renders the home list of PDF and TXT files and runs a multi-select edit mode used for deletion.
 * Each bind fills a row from its PdfData and attaches click handlers. Outside edit mode these open
 * or share the file; in edit mode a row tap toggles the file's id in selectedIds. The selection is
 * mirrored onto an external delete button, which is checked whenever at least one id is selected.
 */
package com.sysalor.pdf.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.pdf.activity.PdfViewerActivity;

import app.core.DateUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import listener.PdfItemListener;

import kotlin.Unit;

import app.binding.BasePdfItemBinding;

import kotlin.jvm.functions.Function1;

import app.image.EventTracker;
import util.FileActions;

import x3.ViewExtensions;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * description:List of PDF files on the home screen
 */
public final class HomePdfDataAdapter extends BaseQuickAdapter<PdfData, BaseDataBindingHolder<BasePdfItemBinding>> {
    /**
     * Read by every bind and click handler. While true, the more and share icons do nothing and
     * row taps select files instead of opening them.
     */
    public boolean editMode;
    /**
     * Ids of the selected rows. Because it is a set, toggling an id twice returns to the starting
     * state and duplicates cannot build up.
     */
    public HashSet<Long> selectedIds = new HashSet<>();
    /**
     * Optional button supplied by setEditMode. Every selection change sets its checked state, and
     * a null button just skips that update.
     */
    public CheckedTextView deleteBtn;
    public PdfItemListener listener;

    public final boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns a copy, so callers can change the list without touching the live selection.
     */
    public final List<Long> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    /**
     * Every switch, into or out of edit mode, drops the previous selection, so the button passed
     * in always ends up unchecked.
     */
    public final void setEditMode(boolean editMode, CheckedTextView btnDelete) {
        this.editMode = editMode;
        this.deleteBtn = btnDelete;
        this.notifyDataSetChanged();
        selectedIds.clear();
        if (deleteBtn != null) {
            deleteBtn.setChecked(!selectedIds.isEmpty());
        }
    }

    public final void setListener(PdfItemListener listener) {
        this.listener = listener;
    }

    public HomePdfDataAdapter() {
        super(R.layout.item_home_list, new ArrayList<>());
    }

    @Override
    public void convert(BaseDataBindingHolder<BasePdfItemBinding> holder, PdfData item) {
        BasePdfItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Decided by path suffix only: ".txt" picks the text icon, text sharing and the text
            // viewer, and any other path is handled as a PDF.
            boolean isTxt = item.getPath().endsWith(".txt");
            //Thumbnail
            if (item.getPdfThumbnailPath() == null || item.getPdfThumbnailPath().length() == 0) {
                Glide.with(binding.ivThumb).load(isTxt ? R.drawable.ic_home_txt2 : R.drawable.ic_home_pdf2).into(binding.ivThumb);
            } else {
                Glide.with(binding.ivThumb).load(item.getPdfThumbnailPath()).into(binding.ivThumb);
            }

            //file name
            binding.tvPdfTitle.setText(item.getPdfName());

            //Date
            binding.tvPdfTime.setText(DateUtils.INSTANCE.formatDate(item.getCreateTime()));

            // The tick follows the selection set on every rebind, so a recycled row never keeps
            // another file's state.
            binding.ctvDelete.setChecked(selectedIds.contains(item.getId()));

            binding.ctvDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the icons' space, so the row layout does not shift
            // when edit mode toggles.
            binding.ivMore.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
            binding.ivShare.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);

            // A page count of 0 hides the page label and its dot separator but keeps their space.
            // The label text is still formatted below.
            binding.tvPdfPage.setVisibility(item.getPdfPageCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.point.setVisibility(item.getPdfPageCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            String format = getContext().getString(R.string.page_count);
            String tvPdfPage = String.format(format, item.getPdfPageCount());
            binding.tvPdfPage.setText(tvPdfPage);

            // Handlers are set again on each bind and capture this bind's item and isTxt, so a
            // recycled row acts on the file it now shows.
            ViewExtensions.clickWithTrigger$default(binding.ivMore, 0L, new Function1<ImageView, Unit>() {
                @Override
                public Unit invoke(ImageView imageView) {
                    onClick(imageView);
                    return Unit.INSTANCE;
                }

                public final void onClick(ImageView it) {
                    if (editMode) {
                        return;
                    }

                    EventTracker.INSTANCE.trackFileClick("列表更多");
                    if (listener != null) {
                        listener.onMoreClick(item);
                    }
                }
            }, 1, null);
            ViewExtensions.clickWithTrigger$default(binding.ivShare, 0L, new Function1<ImageView, Unit>() {
                @Override
                public Unit invoke(ImageView imageView) {
                    onClick(imageView);
                    return Unit.INSTANCE;
                }

                public final void onClick(ImageView it) {
                    if (editMode) {
                        return;
                    }
                    EventTracker.INSTANCE.trackFileClick("列表分享");
                    if (isTxt) {
                        FileActions.INSTANCE.shareTxt(getContext(), Uri.parse(item.getPathUri()));
                    } else {
                        FileActions.INSTANCE.sharePdf(getContext(), Uri.parse(item.getPathUri()));
                    }
                }
            }, 1, null);
            ViewExtensions.clickWithTrigger$default(binding.rlRoot, 0L, new Function1<RelativeLayout, Unit>() {
                @Override
                public Unit invoke(RelativeLayout relativeLayout) {
                    onClick(relativeLayout);
                    return Unit.INSTANCE;
                }

                public final void onClick(RelativeLayout it) {
                    if (editMode) {
                        // In edit mode a tap only toggles this file and redraws its own row, using
                        // the holder's position as it is at click time.
                        toggleSelection(item);
                        notifyItemChanged(holder.getAdapterPosition());
                        return;
                    }

                    if (isTxt) {
                        FileActions.INSTANCE.openTxt(getContext(), Uri.parse(item.getPathUri()));
                        EventTracker.INSTANCE.trackFileClick("TXT文件");
                    } else {
                        PdfViewerActivity.Companion.start(getContext(), item.getPath(), Uri.parse(item.getPathUri()), false);
                        EventTracker.INSTANCE.trackFileClick("PDF文件");
                    }
                }
            }, 1, null);

            Logger.INSTANCE.d("PdfData:" + item);
            binding.executePendingBindings();
        }
    }

    /**
     * Adds the id if it is absent or removes it if present, then syncs the delete button. The
     * caller must redraw the row itself.
     */
    public final void toggleSelection(PdfData it) {
        if (selectedIds.contains(it.getId())) {
            selectedIds.remove(it.getId());
        } else {
            selectedIds.add(it.getId());
        }
        if (deleteBtn != null) {
            deleteBtn.setChecked(!selectedIds.isEmpty());
        }

    }

    public final void toggleSelectAll() {
        // The direction comes from counts. With 5 files and 3 selected, 3 < 5, so all 5 ids are
        // added. With all 5 selected, 5 < 5 is false, so all are removed.
        boolean selectAll = selectedIds.size() < getData().size();
        for (PdfData it : getData()) {
            if (selectAll) {
                selectedIds.add(it.getId());
            } else {
                selectedIds.remove(it.getId());
            }
        }
        if (deleteBtn != null) {
            deleteBtn.setChecked(!selectedIds.isEmpty());
        }
        notifyDataSetChanged();
    }
}
