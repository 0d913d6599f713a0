/*
 * Shows the images extracted from a PDF as a paged list and lets the user step through them,
 * delete single images, save all of them to the gallery, or leave and discard them. Paths arrive
 * through Launcher's intent extras or the saved instance state and are placed in the adapter. From
 * then on, delete, save, quit and state saving all read the adapter's data list. currentPage holds
 * the visible index; the snap listener, the previous and next buttons and deletion change it, and
 * updateNavigation clamps it and refreshes the counter and buttons after each change. Saving runs
 * in ExtractImagesViewModel and reports back through its saved and error LiveData, which close the
 * loading dialog.
 */
package com.sysalor.pdf.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.pdf.adapter.PdfExtractImagesAdapter;

import app.pdf.vm.ExtractImagesViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import toast.ToastUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.ads.manager.ResultAdManager;

import app.binding.BaseViewerBinding;
import app.binding.DialogExtractImagesBinding;
import app.binding.DialogLoadingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x3.ViewExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.util.Analytics;
import app.util.StatusBarKt;

import app.image.ToolUiHelper;

public final class PdfExtractImagesActivity extends BaseActivity {
    /**
     * Static entry point other screens use to open this activity with a list of image paths.
     */
    public static final Launcher LAUNCHER = new PdfExtractImagesActivity.Launcher((DefaultConstructorMarker)null);
    /**
     * Index into the adapter's data of the image on screen; it starts at 0 and is pulled back to
     * the last index by updateNavigation whenever it runs past it.
     */
    public int currentPage;
    /**
     * Inflation happens on the first getBinding call, which also makes the layout the activity's
     * content view, so that first call is what puts the screen on display.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new PdfExtractImagesActivity$BindingFactory(this, R.layout.activity_pdf_extract_images));
    /**
     * Resolved on the first getViewModel call from the activity's ViewModelStore, so the same view
     * model and its LiveData survive configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExtractImagesViewModel.class), new PdfExtractImagesActivity$ViewModelStoreProvider(this), new PdfExtractImagesActivity$DefaultFactoryProvider(this));
    public final Lazy adapter$delegate;
    /**
     * The loading and quit dialogs each wrap their own lazily inflated binding, so each dialog and
     * its views are built once and reused every time it is shown.
     */
    public final Lazy loadingBinding$delegate;
    public final Lazy loadingDialog$delegate;
    public final Lazy quitBinding$delegate;
    public final Lazy quitDialog$delegate;

    public PdfExtractImagesActivity() {
        this.adapter$delegate = LazyKt.lazy(PdfExtractImagesActivity$AdapterFactory.INSTANCE);
        this.loadingBinding$delegate = LazyKt.lazy(new Function0<DialogLoadingBinding>() {
            @Override
            public final DialogLoadingBinding invoke() {
                return DialogLoadingBinding.inflate(LayoutInflater.from(PdfExtractImagesActivity.this));
            }
        });
        this.loadingDialog$delegate = LazyKt.lazy(new Function0<Dialog>() {
            @Override
            public final Dialog invoke() {
                ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
                PdfExtractImagesActivity activity = PdfExtractImagesActivity.this;
                DialogLoadingBinding loadingBinding = activity.getLoadingBinding();
                Intrinsics.checkNotNullExpressionValue(loadingBinding, "loadingBinding");
                return toolUiHelper.createDialog(activity, loadingBinding);
            }
        });
        this.quitBinding$delegate = LazyKt.lazy(new Function0<DialogExtractImagesBinding>() {
            @Override
            public final DialogExtractImagesBinding invoke() {
                return DialogExtractImagesBinding.inflate(LayoutInflater.from(PdfExtractImagesActivity.this));
            }
        });
        // Building the quit dialog also wires its buttons, so those listeners are attached once,
        // on the first getQuitDialog call.
        this.quitDialog$delegate = LazyKt.lazy(new Function0<Dialog>() {
            @Override
            public final Dialog invoke() {
                return PdfExtractImagesActivity.this.createQuitDialog();
            }
        });
    }

    public final BaseViewerBinding getBinding() {
        return (BaseViewerBinding)this.binding$delegate.getValue();
    }

    public final ExtractImagesViewModel getViewModel() {
        return (ExtractImagesViewModel)this.viewModel$delegate.getValue();
    }

    public final PdfExtractImagesAdapter getAdapter() {
        return (PdfExtractImagesAdapter)this.adapter$delegate.getValue();
    }

    public final DialogLoadingBinding getLoadingBinding() {
        return (DialogLoadingBinding)this.loadingBinding$delegate.getValue();
    }

    public final Dialog getLoadingDialog() {
        return (Dialog)this.loadingDialog$delegate.getValue();
    }

    public final DialogExtractImagesBinding getQuitBinding() {
        return (DialogExtractImagesBinding)this.quitBinding$delegate.getValue();
    }

    public final Dialog getQuitDialog() {
        return (Dialog)this.quitDialog$delegate.getValue();
    }

    /**
     * Wires the quit dialog's buttons and wraps its binding in a dialog. Each listener reaches the
     * dialog through getQuitDialog, which returns the same cached instance the lazy delegate built
     * from this method.
     */
    public final Dialog createQuitDialog() {
        ViewExtensions.setDebouncedClick$default(this.getQuitBinding().btnCancel, 0L, new Function1<Button, Unit>() {
            @Override
            public final Unit invoke(Button it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "摘取图片_退出弹窗点击取消", null, 2, null);
                // Cancel only closes the dialog; the activity and the image files stay.
                PdfExtractImagesActivity.this.getQuitDialog().dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewExtensions.setDebouncedClick$default(this.getQuitBinding().btnOk, 0L, new Function1<Button, Unit>() {
            @Override
            public final Unit invoke(Button it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "摘取图片_退出弹窗点击确定", null, 2, null);
                // Leaving discards every extracted image file
                Iterator<String> iterator = PdfExtractImagesActivity.this.getAdapter().getData().iterator();

                while(iterator.hasNext()) {
                    String item = iterator.next();
                    File file = new File(item);
                    // Files that are already gone are skipped, and the result of delete is not
                    // checked, so the loop always goes on to the dismiss and finish below.
                    if (file.exists()) {
                        file.delete();
                    }
                }

                PdfExtractImagesActivity.this.getQuitDialog().dismiss();
                PdfExtractImagesActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, 1, null);
        ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
        DialogExtractImagesBinding quitBinding = this.getQuitBinding();
        Intrinsics.checkNotNullExpressionValue(quitBinding, "quitBinding");
        return toolUiHelper.createDialog(this, quitBinding);
    }

    /**
     * Removes the image at currentPage from disk and from the adapter; when only one image is left
     * it is kept, and a toast is shown instead. Example: with 3 images and currentPage 2, the
     * third file is deleted, the list shrinks to 2, and updateNavigation clamps currentPage to 1.
     * Deleting a middle image leaves currentPage unchanged, so it now shows the image that
     * followed. Any exception, such as an out-of-range index on an empty list, is caught and
     * printed.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void deleteCurrentImage() {
        Analytics.logEvent$default(Analytics.INSTANCE, "摘取图片_成功页点击删除", null, 2, null);

        try {
            if (this.getAdapter().getData().size() == 1) {
                ToastUtils.INSTANCE.showToast(R.string.pdf_extract_delete_tips);
                return;
            }

            String path = (String)this.getAdapter().getData().get(this.currentPage);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            // currentPage is an int, so this calls the index overload of remove, not removal by
            // value.
            this.getAdapter().getData().remove(this.currentPage);
            // The whole list is redrawn because every position after the removed item shifts down
            // by one.
            this.getAdapter().notifyDataSetChanged();
            this.updateNavigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clamps currentPage to the last index and scrolls there when it was at or past the end. It
     * then enables previous only when not on the first image and next only when not on the last,
     * and shows a 1-based counter. Example: 4 images with currentPage 1 give "2 / 4" with both
     * buttons enabled; currentPage 3 gives "4 / 4" with next disabled.
     */
    public final void updateNavigation() {
        if (this.currentPage >= this.getAdapter().getData().size() - 1) {
            this.currentPage = this.getAdapter().getData().size() - 1;
            this.getBinding().recyclerView.smoothScrollToPosition(this.currentPage);
        }

        boolean enabled;
        if (this.currentPage != 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.getBinding().previousImage.setEnabled(enabled);
        TextView numberText = this.getBinding().numberText;
        numberText.setText(String.format("%d / %d", this.currentPage + 1, this.getAdapter().getData().size()));
        if (this.currentPage != this.getAdapter().getData().size() - 1) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.getBinding().nextImage.setEnabled(enabled);
    }

    /**
     * Back never closes the screen directly; it opens the quit dialog, whose confirm button
     * deletes the files and finishes. The isShowing check skips show when the dialog is already
     * up.
     */
    @Override
    public void onBackPressed() {
        if (!this.getQuitDialog().isShowing()) {
            this.getQuitDialog().show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the adapter's current list, with any deletions applied, into an ArrayList under
        // the same "paths" key that onCreate reads first, so a recreated activity restores that
        // list.
        outState.putStringArrayList("paths", new ArrayList<String>(this.getAdapter().getData()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list saved before the activity was recreated comes first. If the extras or the
        // "paths" entry are missing, the activity falls back to an empty list.
        Bundle extras = this.getIntent().getExtras();
        ArrayList<String> paths;
        if (savedInstanceState != null && savedInstanceState.containsKey("paths")) {
            paths = savedInstanceState.getStringArrayList("paths");
        } else if (extras == null) {
            paths = null;
        } else {
            paths = extras.getStringArrayList("paths");
        }

        ArrayList<String> list = paths;
        if (paths == null) {
            list = new ArrayList<>();
        }

        // Immersive mode is set before the first getBinding call on the next line, which is what
        // makes the layout the content view; the toolbar is then adjusted for the status bar.
        StatusBarKt.setImmersiveMode(this, true, true);
        Toolbar toolbar = this.getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        // An error from saving shows the exception's message and closes the loading dialog if it
        // is up.
        this.getViewModel().getErrorLiveData().observe(this, new Observer<Exception>() {
            @Override
            public final void onChanged(Exception exception) {
                ToastUtils.INSTANCE.showMessage(exception.getMessage());
                if (PdfExtractImagesActivity.this.getLoadingDialog().isShowing()) {
                    PdfExtractImagesActivity.this.getLoadingDialog().dismiss();
                }

            }
        });
        // Both outcomes first close the loading dialog. On success, the main screen is started
        // and, 100 ms later on the main thread, the rating prompt and the result ad are offered
        // from this activity; on failure only a toast is shown.
        this.getViewModel().getSaved().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                if (PdfExtractImagesActivity.this.getLoadingDialog().isShowing()) {
                    PdfExtractImagesActivity.this.getLoadingDialog().dismiss();
                }

                // A null value posted to saved throws here, before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    ToastUtils.INSTANCE.showToast(R.string.pdf_extract_save_success);
                    MainActivity.Companion.start(PdfExtractImagesActivity.this);
                    (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            RateUsActivity.Companion.showIfNeeded(PdfExtractImagesActivity.this, 2);
                            ResultAdManager.INSTANCE.showAd(PdfExtractImagesActivity.this);
                        }
                    }, 100L);
                } else {
                    ToastUtils.INSTANCE.showToast(R.string.pdf_extract_save_fail);
                }

            }
        });
        // PagerSnapHelper settles the list on one image at a time, and the same helper goes to
        // PageSnapListener so it can ask which view is snapped.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this.getBinding().recyclerView);
        this.getAdapter().setData$com_github_CymChad_brvah(list);
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        this.getBinding().recyclerView.addOnScrollListener(new PdfExtractImagesActivity.PageSnapListener(snapHelper, new Function1<Integer, Unit>() {
            @Override
            public final Unit invoke(Integer it) {
                Logger.INSTANCE.debug("it:" + it);
                // A settled page replaces currentPage, then the counter and buttons are refreshed.
                PdfExtractImagesActivity.this.currentPage = it;
                PdfExtractImagesActivity.this.updateNavigation();
                return Unit.INSTANCE;
            }
        }));
        ViewExtensions.setDebouncedClick$default(this.getBinding().backImage, 0L, new Function1<ImageView, Unit>() {
            @Override
            public final Unit invoke(ImageView it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "摘取图片_成功页点击退出", null, 2, null);
                // The toolbar back icon goes through onBackPressed, so it also asks before
                // discarding the images.
                PdfExtractImagesActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        this.getBinding().previousImage.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Relies on updateNavigation disabling this button on the first image to keep
                // currentPage at 0 or above.
                PdfExtractImagesActivity.this.currentPage = currentPage - 1;
                PdfExtractImagesActivity.this.updateNavigation();
                // currentPage is updated before scrolling, so the counter changes before the
                // scroll finishes.
                PdfExtractImagesActivity.this.getBinding().recyclerView.smoothScrollToPosition(currentPage);
            }
        }));
        this.getBinding().nextImage.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Next is likewise disabled on the last image, and updateNavigation would clamp an
                // index past the end back to the last one.
                PdfExtractImagesActivity.this.currentPage = currentPage + 1;
                PdfExtractImagesActivity.this.updateNavigation();
                PdfExtractImagesActivity.this.getBinding().recyclerView.smoothScrollToPosition(currentPage);
            }
        }));
        ViewExtensions.setDebouncedClick$default(this.getBinding().deleteImage, 0L, new Function1<ImageView, Unit>() {
            @Override
            public final Unit invoke(ImageView it) {
                PdfExtractImagesActivity.this.deleteCurrentImage();
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewExtensions.setDebouncedClick$default(this.getBinding().saveButton, 0L, new Function1<Button, Unit>() {
            @Override
            public final Unit invoke(Button it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "摘取图片_成功页点击一键保存", null, 2, null);
                ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
                DialogLoadingBinding loadingBinding = PdfExtractImagesActivity.this.getLoadingBinding();
                Intrinsics.checkNotNullExpressionValue(loadingBinding, "loadingBinding");
                // Sets the loading dialog's icon for this tool before showing it; the dialog stays
                // up until the saved or error LiveData fires.
                toolUiHelper.setToolIcon(loadingBinding, 5);
                if (!PdfExtractImagesActivity.this.getLoadingDialog().isShowing()) {
                    PdfExtractImagesActivity.this.getLoadingDialog().show();
                }

                ExtractImagesViewModel viewModel = PdfExtractImagesActivity.this.getViewModel();
                PdfExtractImagesActivity activity = PdfExtractImagesActivity.this;
                // Passes the adapter's current list, so images deleted earlier are not saved.
                viewModel.saveImageToGallery(activity, activity.getAdapter().getData());
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Sets the counter and buttons for the first image, since the snap listener reports only
        // after a scroll settles.
        this.updateNavigation();
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Puts paths into a Bundle under "paths", the key onCreate reads from the extras, then
         * starts the activity from the given context. A null for either argument throws.
         */
        public final void start(Context context, ArrayList<String> paths) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(paths, "paths");
            Intent intent = new Intent(context, PdfExtractImagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("paths", paths);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Used for the static LAUNCHER field; the marker is ignored.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Reports the position of the snapped item once scrolling has come to rest,
     * but only when it differs from the last reported one.
     */
    public static final class PageSnapListener extends RecyclerView.OnScrollListener {
        public final SnapHelper snapHelper;
        public final Function1<Integer, Unit> callBack;
        /**
         * Starts at -1, below any adapter position, so the first settle is always reported, even
         * on position 0.
         */
        public int lastPosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            Logger.INSTANCE.debug("onScrollStateChanged");
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager or no snapped view there is nothing to report.
            if (layoutManager != null) {
                View snapView = this.snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    Logger.INSTANCE.debug("position:" + position);
                    // Positions passed during a drag or fling are therefore
                    // ignored, and settling again on the same item reports nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && this.lastPosition != position) {
                        this.lastPosition = position;
                        this.callBack.invoke(position);
                    }

                }
            }
        }

        @SuppressWarnings("unchecked")
        public PageSnapListener(SnapHelper snapHelper, Function1<? super Integer, Unit> callBack) {
            super();
            Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            this.snapHelper = snapHelper;
            this.callBack = (Function1<Integer, Unit>) callBack;
            this.lastPosition = -1;
        }
    }
}
