/*
 * Binds PDF files to rows for one tool screen and routes taps by the integer mode given at
 * construction. Each row shows name, date, size and path. In mode 1 a row tap adds the file to or
 * removes it from the shared selectedFiles list, and the row shows its 1-based order as a badge.
 * Other modes either open the viewer or go through openFile, which shows the loading dialog and
 * passes a per-mode callback to PdfViewModel.isEncrypted. Those callbacks take a String path and
 * hand it to the split screen or to the compress, text or image action supplied by the host.
 */
package com.sysalor.pdf.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.sysalor.datasource.pdf.bean.PdfFile;
import com.sysalor.pdf.activity.GoogleVipActivity;
import com.sysalor.pdf.activity.PdfSplitActivity;
import com.sysalor.pdf.activity.PdfViewerActivity;
import com.sysalor.pdf.dialog.IncentiveDialog;

import app.ads.manager.ConvertAdManager;
import app.util.Analytics;
import app.unlock.UnlockKeys;
import app.binding.BaseFileItemBinding;
import app.binding.DialogLoadingBinding;
import x3.ViewExtensions;
import app.image.FileHelper;
import app.image.ToolEventNames;
import app.image.ToolUiHelper;
import app.core.DateUtils;
import app.core.UsageTracker;
import app.pdf.vm.PdfViewModel;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfSelectAdapter extends BaseQuickAdapter<PdfFile, BaseDataBindingHolder<BaseFileItemBinding>> {
    /**
     * Called after every selection change in mode 1 so the host can refresh whatever depends on
     * the selection.
     */
    public final Function0<Unit> showConfirm;
    /**
     * Receives the path delivered to CompressCallback together with the tapped file's size from
     * PdfFile.getSize.
     */
    public final Function2<String, Long, Unit> compressAction;
    public final Function1<String, Unit> extractTextAction;
    public final Function1<String, Unit> extractImagesAction;
    public final PdfViewModel pdfViewModel;
    /**
     * Chooses both the row layout in convert and the tap branch in onItemClick; values 1 to 5 have
     * their own branches, and any other value opens the viewer.
     */
    public final int mode;
    /**
     * Shown by openFile; within this class only SplitCallback dismisses it.
     */
    public final Dialog loadingDialog;
    public final DialogLoadingBinding loadingBinding;
    /**
     * Stored as passed, without a copy, so selections made here show up in the caller's list. List
     * order is the badge order that indexOfFile reports.
     */
    public ArrayList<PdfFile> selectedFiles;
    // Set while a file is being opened for splitting, so repeated taps are ignored.
    public boolean splitInProgress;

    public PdfSelectAdapter(
            int mode,
            ArrayList<PdfFile> selectedFiles,
            DialogLoadingBinding loadingBinding,
            Dialog loadingDialog,
            PdfViewModel pdfViewModel,
            Function0<Unit> showConfirm,
            Function2<? super String, ? super Long, Unit> compressAction,
            Function1<? super String, Unit> extractTextAction,
            Function1<? super String, Unit> extractImagesAction
    ) {
        super(
                R.layout.item_pdf_select
        );

        this.mode = mode;
        this.selectedFiles = selectedFiles;
        this.loadingBinding = loadingBinding;
        this.loadingDialog = loadingDialog;
        this.pdfViewModel = pdfViewModel;
        this.showConfirm = showConfirm;
        // These casts only narrow the wildcard types, and the callbacks below call the functions
        // with exactly String and Long arguments.
        this.compressAction = (Function2<String, Long, Unit>) compressAction;
        this.extractTextAction = (Function1<String, Unit>) extractTextAction;
        this.extractImagesAction = (Function1<String, Unit>) extractImagesAction;
    }

    /**
     * Requires the adapter's context to be an Activity, or the cast throws ClassCastException. The
     * dialog is not shown again while it is visible, and it is not shown on a finishing Activity,
     * where showing a window can fail.
     */
    public final void openFile(
            PdfFile item,
            Function1<? super String, Unit> callback
    ) {
        // The icon is set before the dialog appears so it matches this mode.
        ToolUiHelper.INSTANCE.setToolIcon(
                loadingBinding,
                mode
        );

        if (!loadingDialog.isShowing() &&
                !((Activity) getContext()).isFinishing()
        ) {
            loadingDialog.show();
        }
        // The callbacks passed in from onItemClick cast their argument to String and use it as the
        // file path.
        pdfViewModel.isEncrypted(
                getContext(),
                item.getData(),
                null,
                callback
        );
    }

    /**
     * Rows are recycled, so every branch sets each visibility explicitly rather than keeping the
     * layout's defaults.
     */
    @Override
    public void convert(
            BaseDataBindingHolder<BaseFileItemBinding> baseDataBindingHolder,
            PdfFile item
    ) {
        BaseFileItemBinding baseFileItemBinding = baseDataBindingHolder.getDataBinding();
        if (baseFileItemBinding == null) {
            return;
        }
        baseFileItemBinding.tvName.setText(item.getTitle());
        // dateAdded is multiplied by 1000 before formatting, so it is treated as seconds and
        // turned into milliseconds.
        baseFileItemBinding.tvTime.setText(
                DateUtils.INSTANCE.formatDate(item.getDateAdded() * 1000)
        );
        baseFileItemBinding.tvSize
                .setText(Formatter.formatFileSize(getContext(), item.getSize()));

        // The badge shows the 1-based selection order and is capped. Index 0 shows "1", index 98
        // shows "99", and index 99 or higher shows "99+". Unselected rows show the merge icon
        // instead.
        if (mode == 1) {
            baseFileItemBinding.ivNext.setVisibility(View.GONE);
            // Linear scan of the selection for each bound row.
            int index = indexOfFile(item);
            if (index >= 0) {
                baseFileItemBinding.ivMerge.setVisibility(View.GONE);
                baseFileItemBinding.tvMerge.setVisibility(View.VISIBLE);
                baseFileItemBinding.tvMerge.setText(
                        (index > 98) ?
                                "99+" :
                                String.valueOf(
                                        index + 1
                                )
                );
            } else {
                baseFileItemBinding.ivMerge.setVisibility(View.VISIBLE);
                baseFileItemBinding.tvMerge.setVisibility(View.GONE);
            }
        } else {
            baseFileItemBinding.ivNext.setVisibility(View.VISIBLE);
            baseFileItemBinding.ivMerge.setVisibility(View.GONE);
            baseFileItemBinding.tvMerge.setVisibility(View.GONE);
        }

        baseFileItemBinding.tvData.setText(item.getData());
        // Only the row at the last position hides its divider. With 5 items, positions 0 to 3 show
        // it and position 4 hides it.
        baseFileItemBinding.viewLine.setVisibility(
                (baseDataBindingHolder.getLayoutPosition() != getItemCount() - 1)
                        ? View.VISIBLE
                        : View.GONE);

        // Tapping the icon always previews, whatever the mode; tapping the rest of the row goes
        // through onItemClick.
        ViewExtensions.clickWithTrigger(
                baseFileItemBinding.ivIcon,
                0L,
                new PreviewClick(item), 1, null
        );
        ViewExtensions.clickWithTrigger(
                baseFileItemBinding.rootLayout,
                0L,
                new RowClick(item),
                1, null
        );

        Logger.INSTANCE.d("item:" + item);

        baseFileItemBinding.executePendingBindings();
    }

    /**
     * Returns the position of the first selected element equal to file by equals, or -1 if none
     * matches. The counter check throws if the count ever wraps past Integer.MAX_VALUE.
     */
    public final int indexOfFile(PdfFile file) {
        Iterable iterable = this.selectedFiles;
        Iterator iterator = iterable.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int k = index;
            int index2 = index + 1;
            if (k < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(
                    item,
                    file
            )) {
                return k;
            }
            index = index2;
        }
        return -1;
    }

    public final ArrayList<PdfFile> getSelectedFiles() {
        return this.selectedFiles;
    }

    public final void setSelectedFiles(ArrayList<PdfFile> arrayList) {
        // Rejects null with a NullPointerException.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.selectedFiles = arrayList;
    }

    /**
     * Logs an event named from the mode's tool name, then opens the viewer read-only. With a null
     * path only the event is logged.
     */
    public final void openViewer(PdfFile item) {
        Analytics.logEvent$default(
                Analytics.instance,
                ToolEventNames.getEventName(mode) + "_选择页点击预览",
                null,
                2,
                null
        );
        Logger.INSTANCE.d("item.data:" + item.getData());

        String data = item.getData();
        if (data != null) {
            PdfViewerActivity.Companion.start(
                    getContext(),
                    data,
                    FileHelper.Companion.getInstance().pathToUri(data),
                    false
            );
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onItemClick(PdfFile item) {
        Analytics.logEvent$default(
                Analytics.instance,
                ToolEventNames.getEventName(mode) + "_选择页点击文件",
                null,
                2,
                null
        );
        // The default branch comes first but still runs only when mode is not 1 to 5. Inside it a
        // null path returns without doing anything.
        switch (mode) {
            default:
                String data = item.getData();
                if (data != null) {
                    PdfViewerActivity.Companion.start(
                            getContext(),
                            data,
                            FileHelper.Companion.getInstance().pathToUri(data),
                            false
                    );
                    break;
                } else {
                    return;
                }
            case 1:
                // contains and remove use equals, the same test as indexOfFile, so the toggle and
                // the badge agree.
                if (this.selectedFiles.contains(item)) {
                    this.selectedFiles.remove(item);
                } else {
                    this.selectedFiles.add(item);
                }
                // Every row is rebound because removing one file renumbers the later ones. For a
                // selection [A,B,C], removing A makes B show "1" and C show "2".
                notifyDataSetChanged();
                this.showConfirm.invoke();
                break;
            case 2:
                // Drops repeated taps until SplitCallback, or a file that does not open, clears the flag.
                if (this.splitInProgress) {
                    return;
                }
                // The flag is set before openFile, so a second tap made while the callback is
                // pending returns above.
                splitInProgress = true;
                this.openFile(
                        item,
                        new SplitCallback()
                );
                return;
            case 3:
                this.openFile(item, new CompressCallback(item));
                break;
            case 4:
                // When the text-extract quota check fails, the file is not opened. If an ad is
                // ready the reward dialog for the text-extract unlock key is shown; otherwise the
                // VIP screen opens.
                if (!UsageTracker.instance.checkPdfTextExtractQuota()) {
                    if (!ConvertAdManager.INSTANCE.isAdReady()) {
                        GoogleVipActivity.Companion.start(getContext(), 3);
                        return;
                    }
                    new IncentiveDialog((Activity) getContext(), UnlockKeys.INSTANCE.getTextExtractKey())
                            .showDialog();
                    return;
                }
                this.openFile(item, new ExtractTextCallback());
                break;
            case 5:
                this.openFile(item, new ExtractImagesCallback());
        }
    }

    /**
     * Wraps a preview tap as a Function1 for clickWithTrigger. The argument is cast to ImageView,
     * so it only fits ivIcon.
     */
    private final class PreviewClick extends Lambda<Unit> implements Function1<Object, Unit> {
        private final PdfFile item;

        public PreviewClick(PdfFile item) {
            super(1);

            this.item = item;
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((ImageView) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(ImageView it) {
            Intrinsics.checkNotNullParameter(it, "it");

            openViewer(item);
        }
    }

    /**
     * Casts its argument to ConstraintLayout, so rootLayout in item_pdf_select must be a
     * ConstraintLayout.
     */
    private final class RowClick extends Lambda<Unit> implements Function1<Object, Unit> {
        private final PdfFile item;

        public RowClick(PdfFile item) {
            super(1);

            this.item = item;
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((ConstraintLayout) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(ConstraintLayout it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onItemClick(item);
        }
    }

    /**
     * Keeps the tapped item so compressAction gets that file's size along with the path the
     * callback receives.
     */
    private final class CompressCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        private final PdfFile item;

        public CompressCallback(PdfFile item) {
            super(1);

            this.item = item;
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((String) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(String path) {
            // Throws NullPointerException if the callback is ever given a null path.
            Intrinsics.checkNotNullParameter(path, "it");
            compressAction.invoke(
                    path,
                    item.getSize()
            );
        }
    }

    private final class ExtractTextCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        public ExtractTextCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((String) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(String path) {
            Intrinsics.checkNotNullParameter(path, "it");
            extractTextAction.invoke(path);
        }
    }

    private final class ExtractImagesCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        public ExtractImagesCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((String) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(String path) {
            Intrinsics.checkNotNullParameter(path, "it");
            extractImagesAction.invoke(path);
        }
    }

    /**
     * Dismisses the loading dialog, launches the split screen for the path, then clears
     * splitInProgress so the next tap is accepted.
     */
    private final class SplitCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        public SplitCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((String) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(String path) {
            Intrinsics.checkNotNullParameter(path, "it");
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            PdfSplitActivity.Launcher.start$default(
                    PdfSplitActivity.LAUNCHER,
                    getContext(),
                    path,
                    FileHelper.Companion.getInstance().pathToUri(path),
                    0,
                    8,
                    null
            );
            splitInProgress = false;
        }
    }
}
