/*
 * Lists PDF files for one tool, either as a local list or as search results, and runs the chosen
 * operation on what the user taps: merge, compress, extract text or extract images. onCreate reads
 * the tool type, search mode and starting selection from arguments. onViewCreated wires the
 * adapter, the confirm button, a media-store observer and LiveData observers. loadData, search and
 * the observer fill the list through PdfSelectViewModel. Adapter callbacks start an operation, and
 * each view model's result or error returns through the static handlers. Those handlers share one
 * loading dialog and read fields set earlier in the same flow: selectedPaths from onConfirmClick,
 * fileSize from compress, quality from onCompressResult.
 */
package com.sysalor.pdf.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.manager.ConvertAdManager;

import app.util.Analytics;

import com.sysalor.common.base.BaseFragment;
import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.datasource.pdf.bean.PdfFile;
import com.sysalor.pdf.activity.GoogleVipActivity;
import com.sysalor.pdf.activity.InputNameActivity;
import com.sysalor.pdf.activity.MainActivity;
import com.sysalor.pdf.activity.PdfCompressActivity;
import com.sysalor.pdf.activity.PdfCompressSuccessActivity;
import com.sysalor.pdf.activity.PdfExtractImagesActivity;
import com.sysalor.pdf.activity.PdfMergeSuccessActivity;
import com.sysalor.pdf.activity.RateUsActivity;
import com.sysalor.pdf.adapter.PdfSelectAdapter;
import com.sysalor.pdf.dialog.IncentiveDialog;

import app.core.AppContext;
import app.core.UsageTracker;

import app.pdf.viewmodel.PdfSelectViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.launcher.ActivityLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import log.Logger;

import kotlin.collections.CollectionsKt;

import app.unlock.UnlockKeys;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.media.pdf.MediaFileUtils;
import app.media.pdf.PdfMediaStore;
import app.media.pdf.PdfValidator;

import result.ActivityResultCallback;

import toast.ToastUtils;

import app.pdf.vm.CompressPdfViewModel;
import app.pdf.vm.ExtractImagesViewModel;
import app.pdf.vm.ExtractTextViewModel;
import app.pdf.vm.MergePdfViewModel;
import app.pdf.vm.PdfViewModel;

import app.image.FileHelper;
import app.image.ToolEventNames;
import app.image.ToolUiHelper;

import app.binding.BaseEmptyListBinding;
import app.binding.DialogExtractTextBinding;
import app.binding.DialogLoadingBinding;

import x3.ViewExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PdfSelectFragment extends BaseFragment {

    /**
     * Single holder for the factory methods that build the fragment with its argument bundle.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Pixel size of the dp_100 dimension, read on first use. showConfirm uses it as the list's
     * bottom padding so the last rows are not covered by the confirm bar.
     */
    public final Lazy dp100Size$delegate = LazyKt.lazy(new Dp100Provider());

    /**
     * Binds the view the fragment has already inflated instead of inflating a new one, so it must
     * first be read after a view exists; before that it throws. The fragment becomes the lifecycle
     * owner so data-bound LiveData follows it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<ViewDataBinding>() {
        @Override
        public final ViewDataBinding invoke() {
            View view = getView();
            if (view == null) {
                throw new IllegalStateException("Fragment " + String.valueOf(PdfSelectFragment.this) + " does not have a view");
            }
            ViewDataBinding binding = DataBindingUtil.bind(view);
            if (binding != null) {
                binding.setLifecycleOwner(PdfSelectFragment.this);
            }
            if (binding == null) {
                throw new IllegalStateException("DataBindingUtil.bind fail");
            }
            return binding;
        }
    });
    /**
     * Current search text. It starts empty; search replaces it, and the media observer and
     * updateFileList read it to decide whether to reload or show the empty hint.
     */
    public String keyword;
    public final Lazy fileListViewModel$delegate;
    public final Lazy unlockViewModel$delegate;
    public final Lazy mergeViewModel$delegate;
    public final Lazy compressViewModel$delegate;
    public final Lazy extractTextViewModel$delegate;
    public final Lazy extractImagesViewModel$delegate;
    public final Lazy adapter$delegate;
    /**
     * Starts activities for a result and hands each result to the callback given at launch;
     * onConfirmClick and compress use it.
     */
    public final ActivityLauncher navigator;
    /**
     * Size of the file being compressed, stored by compress before the quality screen opens and
     * passed to the success screen with the new size.
     */
    public long fileSize;
    public final Lazy loadingBinding$delegate;
    public final Lazy loadingDialog$delegate;
    public final Lazy extractTextBinding$delegate;
    public final Lazy extractTextDialog$delegate;
    /**
     * Quality returned by the quality screen, or 0 when it returned no extras; onCompressSuccess
     * compares it with compressQualities for analytics.
     */
    public int quality;
    /**
     * Starting selection from the arguments, later replaced by search or updateSelectList; the
     * adapter receives this list when it is first created.
     */
    public ArrayList<PdfFile> selectedFiles = new ArrayList<>();
    public boolean isSearch;
    /**
     * Tool type from the arguments. Type 1 is the only value for which showConfirm shows the
     * multi-select confirm bar; it also names the locked-file event in onUnlockResult.
     */
    public int fileType;
    /**
     * Paths of the files to merge, rebuilt by onConfirmClick and read later by onInputNameResult
     * and by onMergeResult for the file-count event.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Indexes 0, 1 and 2 map to three separate success events in onCompressSuccess; any other
     * quality, such as 0, logs none of them.
     */
    public final Integer[] compressQualities = {80, 50, 20};
    public final ContentObserver mediaObserver;

    /**
     * Each view model below is created on first access from this fragment's own ViewModelStore,
     * because every owner function returns the fragment itself. They live as long as the fragment,
     * are not shared with the host activity, and use the default factory because the factory
     * argument is null.
     */
    public PdfSelectFragment() {
        final Function0<Fragment> $owner = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.fileListViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfSelectViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner.invoke()).getViewModelStore();
            }
        }, null);
        final Function0<Fragment> $owner2 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.unlockViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner2.invoke()).getViewModelStore();
            }
        }, null);
        final Function0<Fragment> $owner3 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.mergeViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MergePdfViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner3.invoke()).getViewModelStore();
            }
        }, null);
        final Function0<Fragment> $owner4 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.compressViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CompressPdfViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner4.invoke()).getViewModelStore();
            }
        }, null);
        final Function0<Fragment> $owner5 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.extractTextViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExtractTextViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner5.invoke()).getViewModelStore();
            }
        }, null);
        final Function0<Fragment> $owner6 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PdfSelectFragment.this;
            }
        };
        this.extractImagesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExtractImagesViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) $owner6.invoke()).getViewModelStore();
            }
        }, null);
        // Adapter, loading binding, dialogs and extract-text views are all built on first use,
        // because they need a context that exists only after the fragment is attached.
        this.adapter$delegate = LazyKt.lazy(new AdapterProvider());
        this.navigator = new ActivityLauncher(this);
        this.loadingBinding$delegate = LazyKt.lazy(new LoadingBindingProvider());
        this.loadingDialog$delegate = LazyKt.lazy(new LoadingDialogProvider());
        this.extractTextBinding$delegate = LazyKt.lazy(new ExtractTextBindingProvider());
        this.extractTextDialog$delegate = LazyKt.lazy(new ExtractTextDialogProvider());
        this.keyword = "";
        // reloads the file list whenever the external media store changes
        this.mediaObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                Logger.INSTANCE.d("onChange:" + selfChange);
                // With a null handler this callback arrives on a binder thread. In list mode every
                // change reloads the list; in search mode it reloads only while a keyword is set,
                // since an empty search keeps the list hidden.
                if (!isSearch || keyword.length() > 0) {
                    getFileListViewModel().loadPdfFiles(requireContext(), keyword);
                }
            }
        };
    }

    /**
     * Only RESULT_OK with a non-null intent carrying a "name" extra starts a merge;
     * cancelling the name screen or returning no name does nothing.
     */
    public static final void onInputNameResult(PdfSelectFragment pdfSelectFragment, Integer num, Intent intent) {
        if (num == null || num.intValue() != Activity.RESULT_OK || intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        String string = extras == null ? null : extras.getString("name");
        if (string == null) {
            return;
        }
        // The loading dialog is shared by every tool, so its icon is switched to the code that
        // matches this operation before it is shown.
        ToolUiHelper.INSTANCE.setToolIcon(pdfSelectFragment.getLoadingBinding(), 1);
        // The dialog is shown only when it is not already up and the activity is not finishing, so
        // no dialog is attached to a closing window.
        if (!pdfSelectFragment.getLoadingDialog().isShowing() && !pdfSelectFragment.requireActivity().isFinishing()) {
            pdfSelectFragment.getLoadingDialog().show();
        }
        // With a name of "report", the output path becomes the app's PDF folder followed by
        // "/report.pdf".
        String outPutPath = FileHelper.Companion.getInstance().getPdfPath() + File.separator + string + ".pdf";
        MergePdfViewModel mergeViewModel = pdfSelectFragment.getMergeViewModel();
        Context context = pdfSelectFragment.requireContext();
        // Merges the paths checked by onConfirmClick. createData is passed so the view model can
        // build a PdfData record for the output file; the result arrives through getUri as
        // onMergeResult.
        mergeViewModel.merge(context, outPutPath, pdfSelectFragment.selectedPaths, AppContext.Companion.getInstance(), pdfSelectFragment::createData);
    }

    /**
     * The exception's own message is shown, and the shared loading dialog is closed if a list load
     * had left it open.
     */
    public static final void onFileListError(PdfSelectFragment pdfSelectFragment, Exception exc) {
        ToastUtils.INSTANCE.showText(exc.getMessage());
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    public static final void onUnlockFailed(PdfSelectFragment pdfSelectFragment, Exception exc) {
        ToastUtils.INSTANCE.showText("Error");
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    /**
     * Reached from the extract-text status observer. The dialog is closed and usage is counted for
     * both outcomes, so an empty document still uses up an extraction.
     */
    public static final void onExtractTextResult(PdfSelectFragment pdfSelectFragment, Integer num) {
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
        UsageTracker usageTracker = UsageTracker.instance;
        usageTracker.incrementPdfTextExtractUsage();
        usageTracker.clearAdLock();
        // a status of 1 means the document contains no text
        if (num == null || num.intValue() != 1) {
            // Any other status, null included, is treated as success: a home broadcast is sent,
            // MainActivity is started, and the rate prompt is queued.
            Analytics.logEvent$default(Analytics.instance, "摘取文字_成功", null, 2, null);
            ToastUtils.INSTANCE.showMessage(R.string.pdf_extract_success_tips);
            pdfSelectFragment.requireContext().sendBroadcast(new Intent("ACTION_HOME"));
            Context context = pdfSelectFragment.requireContext();
            MainActivity.Companion.start(context);
            // The rate prompt is posted 100 ms later on the main looper, after the MainActivity
            // start has been issued.
            new Handler(Looper.getMainLooper()).postDelayed(() -> openRateUs(pdfSelectFragment), 100L);
        } else {
            Analytics.logEvent$default(Analytics.instance, "摘取文字_无文本", null, 2, null);
            ToastUtils.INSTANCE.showMessage(R.string.file_empty_txt);
        }
    }

    public static final void openRateUs(PdfSelectFragment pdfSelectFragment) {
        RateUsActivity.Companion companion2 = RateUsActivity.Companion;
        Context context = pdfSelectFragment.requireContext();
        companion2.showIfNeeded(context, 2);
    }

    /**
     * An empty path list means no images were found, so the user stays on this screen. Otherwise
     * the result screen opens with the paths and the host activity finishes.
     */
    public static final void onExtractImagesResult(PdfSelectFragment pdfSelectFragment, ArrayList arrayList) {
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
        if (arrayList.isEmpty()) {
            Analytics.logEvent$default(Analytics.instance, "摘取图片_无图片", null, 2, null);
            ToastUtils.INSTANCE.showMessage(R.string.file_empty_img);
            return;
        }
        Analytics.logEvent$default(Analytics.instance, "摘取图片_成功", null, 2, null);
        ToastUtils.INSTANCE.showMessage(R.string.pdf_extract_success_tips);
        pdfSelectFragment.requireContext().sendBroadcast(new Intent("ACTION_HOME"));
        PdfExtractImagesActivity.LAUNCHER.start(pdfSelectFragment.requireContext(), arrayList);
        pdfSelectFragment.requireActivity().finish();
    }

    /**
     * Merge usage is counted on failure too, as it is in both branches of onMergeResult.
     */
    public static final void onMergeFailed(PdfSelectFragment pdfSelectFragment, Exception exc) {
        Analytics.logEvent$default(Analytics.instance, "合并_失败", null, 2, null);
        ToastUtils.INSTANCE.showMessage(R.string.pdf_merge_fail_tips);
        UsageTracker.instance.incrementPdfMergeUsage();
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    public static final void onCompressFailed(PdfSelectFragment pdfSelectFragment, Exception exc) {
        Analytics.logEvent$default(Analytics.instance, "压缩_失败", null, 2, null);
        ToastUtils.INSTANCE.showMessage(R.string.pdf_compress_fail_tips);
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    public static final void onExtractTextFailed(PdfSelectFragment pdfSelectFragment, Exception exc) {
        Analytics.logEvent$default(Analytics.instance, "摘取文字_失败", null, 2, null);
        ToastUtils.INSTANCE.showMessage(R.string.pdf_extract_fail_tips);
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    public static final void onExtractImagesFailed(PdfSelectFragment pdfSelectFragment, Exception exc) {
        Analytics.logEvent$default(Analytics.instance, "摘取图片_失败", null, 2, null);
        ToastUtils.INSTANCE.showMessage(R.string.pdf_extract_fail_tips);
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    /**
     * Maps each unlock status to user feedback; null and any unlisted value show nothing but still
     * reach the reset steps below.
     */
    public static final void onUnlockResult(PdfSelectFragment pdfSelectFragment, Integer num) {
        // -2: error, -1: file missing, 1: file locked, 2: still working
        if (num == null || num.intValue() != -2) {
            if (num == null || num.intValue() != -1) {
                if (num != null && num.intValue() == 1) {
                    // The event name is built from the current tool type, so each tool reports
                    // locked files under its own prefix.
                    Analytics.logEvent$default(Analytics.instance, ToolEventNames.getEventName(pdfSelectFragment.fileType) + "_选择页选中密码文件", null, 2, null);
                    ToastUtils.INSTANCE.showMessage(R.string.file_locked);
                }
            } else {
                ToastUtils.INSTANCE.showMessage(R.string.file_not_exist);
            }
        } else {
            ToastUtils.INSTANCE.showText("Error");
        }
        // A file that does not open also ends a split tap, so the next tap is taken.
        if (num == null || num.intValue() != 2) {
            pdfSelectFragment.getAdapter().splitInProgress = false;
        }
        // Only status 2 keeps the loading dialog open; every other status, null included, closes
        // it together with the split flag above.
        if ((num == null || num.intValue() != 2) && pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
    }

    /**
     * Resolves the merged file's URI through the media store; if it cannot be resolved, the merge
     * is logged as failed and no success screen opens.
     */
    public static final void onMergeResult(PdfSelectFragment pdfSelectFragment, Uri uri) {
        PdfFile pdfFile = PdfMediaStore.instance.getPdfFile(pdfSelectFragment.requireContext(), uri);
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
        if (pdfFile != null) {
            Analytics analytics = Analytics.instance;
            Analytics.logEvent$default(analytics, "合并_成功", null, 2, null);
            // With three merged files this logs an event ending in "_3", using the size of
            // selectedPaths filled by onConfirmClick.
            Analytics.logEvent$default(analytics, "合并_成功文件数量_" + pdfSelectFragment.selectedPaths.size(), null, 2, null);
            pdfSelectFragment.requireContext().sendBroadcast(new Intent("ACTION_HOME"));
            PdfMergeSuccessActivity.Launcher launcher = PdfMergeSuccessActivity.LAUNCHER;
            Context context = pdfSelectFragment.requireContext();
            launcher.start(context, pdfFile.getData(), uri);
            // The ad lock is cleared only after a successful merge, while usage is counted after
            // either outcome.
            UsageTracker.instance.clearAdLock();
        } else {
            Analytics.logEvent$default(Analytics.instance, "合并_失败", null, 2, null);
        }
        UsageTracker.instance.incrementPdfMergeUsage();
    }

    /**
     * Resolves the compressed output like onMergeResult. On success it logs one event per known
     * quality level and opens the result screen.
     */
    public static final void onCompressSuccess(PdfSelectFragment pdfSelectFragment, Uri uri) {
        PdfFile pdfFile = PdfMediaStore.instance.getPdfFile(pdfSelectFragment.requireContext(), uri);
        if (pdfSelectFragment.getLoadingDialog().isShowing()) {
            pdfSelectFragment.getLoadingDialog().dismiss();
        }
        if (pdfFile != null) {
            Analytics analytics = Analytics.instance;
            Analytics.logEvent$default(analytics, "压缩_成功", null, 2, null);
            // For example, a quality of 50 equals compressQualities[1] and logs the second of the
            // three level events.
            int i = pdfSelectFragment.quality;
            if (i == pdfSelectFragment.compressQualities[0].intValue()) {
                Analytics.logEvent$default(analytics, "压缩_成功压缩_低", null, 2, null);
            } else if (i == pdfSelectFragment.compressQualities[1].intValue()) {
                Analytics.logEvent$default(analytics, "压缩_成功压缩_中", null, 2, null);
            } else if (i == pdfSelectFragment.compressQualities[2].intValue()) {
                Analytics.logEvent$default(analytics, "压缩_成功压缩_高", null, 2, null);
            }
            pdfSelectFragment.requireContext().sendBroadcast(new Intent("ACTION_HOME"));
            PdfCompressSuccessActivity.Launcher launcher = PdfCompressSuccessActivity.Companion;
            Context context = pdfSelectFragment.requireContext();
            // The size stored by compress is passed as the original size next to the output's
            // size, so the success screen can compare them.
            launcher.start(context, pdfFile.getData(), uri, pdfSelectFragment.fileSize, pdfFile.getSize());
        } else {
            Analytics.logEvent$default(Analytics.instance, "压缩_失败", null, 2, null);
        }
    }

    /**
     * The path is the one captured when compress() launched the quality screen. Only RESULT_OK
     * with a non-null intent proceeds.
     */
    public static final void onCompressResult(PdfSelectFragment pdfSelectFragment, String path, Integer num, Intent intent) {
        if (num == null || num.intValue() != Activity.RESULT_OK || intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // A missing extras bundle gives quality 0, which is passed to the compressor and matches
        // none of the analytics levels.
        pdfSelectFragment.quality = extras == null ? 0 : extras.getInt("quality", 0);
        ToolUiHelper.INSTANCE.setToolIcon(pdfSelectFragment.getLoadingBinding(), 3);
        if (!pdfSelectFragment.getLoadingDialog().isShowing() && !pdfSelectFragment.requireActivity().isFinishing()) {
            pdfSelectFragment.getLoadingDialog().show();
        }
        // The output name comes from the same tool code as the icon set above, and the output is
        // written in the app's PDF folder.
        String fileName = ToolUiHelper.getToolEventKey(3);
        String outPutPath = FileHelper.Companion.getInstance().getPdfPath() + File.separator + fileName + ".pdf";
        CompressPdfViewModel compressViewModel = pdfSelectFragment.getCompressViewModel();
        Context context = pdfSelectFragment.requireContext();
        compressViewModel.compress(context, path, outPutPath, pdfSelectFragment.quality, AppContext.Companion.getInstance(), pdfSelectFragment::createData);
    }

    /**
     * The first call binds the view through binding$delegate, so this throws if called before a
     * view exists.
     */
    public final BaseEmptyListBinding getBinding() {
        return (BaseEmptyListBinding) this.binding$delegate.getValue();
    }

    public final CompressPdfViewModel getCompressViewModel() {
        return (CompressPdfViewModel) this.compressViewModel$delegate.getValue();
    }

    public final Dialog getLoadingDialog() {
        return (Dialog) this.loadingDialog$delegate.getValue();
    }

    public final int getDp100Size() {
        return ((Number) this.dp100Size$delegate.getValue()).intValue();
    }

    public final ExtractImagesViewModel getExtractImagesViewModel() {
        return (ExtractImagesViewModel) this.extractImagesViewModel$delegate.getValue();
    }

    public final DialogExtractTextBinding getExtractTextBinding() {
        return (DialogExtractTextBinding) this.extractTextBinding$delegate.getValue();
    }

    public final Dialog getExtractTextDialog() {
        return (Dialog) this.extractTextDialog$delegate.getValue();
    }

    public final ExtractTextViewModel getExtractTextViewModel() {
        return (ExtractTextViewModel) this.extractTextViewModel$delegate.getValue();
    }

    public final DialogLoadingBinding getLoadingBinding() {
        return (DialogLoadingBinding) this.loadingBinding$delegate.getValue();
    }

    public final MergePdfViewModel getMergeViewModel() {
        return (MergePdfViewModel) this.mergeViewModel$delegate.getValue();
    }

    public final PdfViewModel getUnlockViewModel() {
        return (PdfViewModel) this.unlockViewModel$delegate.getValue();
    }

    /**
     * Reads the adapter's selection, which changes as the user taps, rather than the selectedFiles
     * field passed in from outside.
     */
    public final ArrayList<PdfFile> getSelectedFiles() {
        return getAdapter().getSelectedFiles();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pdf_select;
    }

    public final PdfSelectViewModel getFileListViewModel() {
        return (PdfSelectViewModel) this.fileListViewModel$delegate.getValue();
    }

    /**
     * The merge quota is checked before anything else. Over quota, an incentive dialog is offered
     * when an ad is ready, or the VIP screen opens when it is not.
     */
    public final void onConfirmClick() {
        if (!UsageTracker.instance.checkPdfMergeQuota()) {
            if (!ConvertAdManager.INSTANCE.isAdReady()) {
                GoogleVipActivity.Companion companion2 = GoogleVipActivity.Companion;
                FragmentActivity requireActivity = requireActivity();
                companion2.start(requireActivity, 2);
                return;
            }
            FragmentActivity requireActivity2 = requireActivity();
            String payType = UnlockKeys.INSTANCE.getMergeKey();
            new IncentiveDialog(requireActivity2, payType).show();
            return;
        }
        Analytics.logEvent$default(Analytics.instance, "合并_选择页点击确定", null, 2, null);
        // selectedPaths is rebuilt from scratch. The first missing, empty-path or broken file
        // stops the whole confirm with a toast and leaves only the paths checked before it.
        this.selectedPaths.clear();
        for (PdfFile pdfFile : getSelectedFiles()) {
            String data = pdfFile.getData();
            // A file with no path is handled as an empty path and reported as not existing.
            if (data == null) {
                data = "";
            }
            if (data.length() == 0 || !new File(data).exists()) {
                ToastUtils.INSTANCE.showMessage(R.string.file_not_exist);
                return;
            } else if (PdfValidator.instance.isBrokenFile(data)) {
                Analytics.logEvent$default(Analytics.instance, "合并_选择页密码文件", null, 2, null);
                ToastUtils.INSTANCE.showMessage(R.string.file_locked);
                return;
            } else {
                selectedPaths.add(data);
            }
        }
        ActivityLauncher activityLauncher = this.navigator;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // The name screen opens with type 1, and its result goes to onInputNameResult, which
        // starts the merge only when a name comes back.
        ActivityLauncher.launch$default(activityLauncher, InputNameActivity.class, bundle, null,
                (ActivityResultCallback<Integer, Intent>) (num, intent) -> onInputNameResult(this, num, intent), 4, null);
    }

    /**
     * In search mode nothing loads here; the list is filled only when search supplies a keyword.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (!this.isSearch) {
            PdfSelectViewModel fileListViewModel = getFileListViewModel();
            Context context = requireContext();
            fileListViewModel.loadPdfFiles(context, this.keyword);
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state image and text depend on mode, so an empty search and an empty folder
        // show different hints.
        if (this.isSearch) {
            getBinding().emptyImage.setImageResource(R.drawable.ic_search_default);
            getBinding().emptyText.setText(R.string.file_search_empty);
        } else {
            getBinding().emptyImage.setImageResource(R.drawable.ic_local_default);
            getBinding().emptyText.setText(R.string.file_empty);
        }
        // The observers use the fragment, not its view lifecycle, as owner, which the lint
        // suppression on this method allows.
        getFileListViewModel().getPdfFileLiveData().observe(this, list -> updateFileList(list));
        // Reading the adapter here creates it at the latest, after onCreate has set fileType and
        // selectedFiles, which it receives.
        getBinding().recyclerView.setAdapter(getAdapter());
        ViewExtensions.clickWithDefaults$default(getBinding().confirmButton, 0L, (Function1<Button, Unit>) button -> {
            onConfirmClick();
            return Unit.INSTANCE;
        }, 1, null);
        // Watches all external files, descendants included, so any change there reloads the list;
        // the observer is unregistered in onDestroyView.
        requireContext().getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, this.mediaObserver);
        // Every error stream and result stream goes to a static handler that, among other steps,
        // closes the shared loading dialog.
        getFileListViewModel().getError().observe(this, exc -> onFileListError(this, exc));
        getUnlockViewModel().getErrorLiveData().observe(this, exc -> onUnlockFailed(this, exc));
        getMergeViewModel().getErrorLiveData().observe(this, exc -> onMergeFailed(this, exc));
        getCompressViewModel().getErrorLiveData().observe(this, exc -> onCompressFailed(this, exc));
        getExtractTextViewModel().getErrorLiveData().observe(this, exc -> onExtractTextFailed(this, exc));
        getExtractImagesViewModel().getErrorLiveData().observe(this, exc -> onExtractImagesFailed(this, exc));
        getUnlockViewModel().getStatus().observe(this, num -> onUnlockResult(this, num));
        getMergeViewModel().getUri().observe(this, uri -> onMergeResult(this, uri));
        getCompressViewModel().getUri().observe(this, uri -> onCompressSuccess(this, uri));
        getExtractTextViewModel().getStatus().observe(this, num -> onExtractTextResult(this, num));
        getExtractImagesViewModel().getPaths().observe(this, list -> onExtractImagesResult(this, list));
    }

    /**
     * The keyword and selection are kept even for an empty search, which only hides the empty hint
     * and returns without reloading, so the adapter keeps its current items.
     */
    public final void search(String content, ArrayList<PdfFile> selectList) {
        this.keyword = content;
        this.selectedFiles = selectList;
        if (content.length() == 0) {
            View group = getBinding().group;
            group.setVisibility(View.GONE);
            return;
        }
        // The selection is pushed to the adapter before loading, so matching files appear selected
        // when the results arrive.
        getAdapter().setSelectedFiles(selectList);
        PdfSelectViewModel fileListViewModel = getFileListViewModel();
        Context context = requireContext();
        fileListViewModel.loadPdfFiles(context, content);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateFileList(List<PdfFile> list) {
        // the empty hint shows only when nothing was found
        View group = getBinding().group;
        // For example, a search for "abc" with no matches shows the hint, an empty search keyword
        // never shows it, and an empty list outside search mode shows it.
        group.setVisibility((this.isSearch && this.keyword.length() > 0 && list.isEmpty() || !this.isSearch && list.isEmpty()) ? View.VISIBLE : View.GONE);
        // The list is copied into a mutable list for the adapter and the whole list is redrawn.
        getAdapter().setNewInstance(CollectionsKt.toMutableList(list));
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Runs only outside search mode and only for tool type 1. With one file selected the bar shows
     * but the button stays disabled; two or more enable it; none hides the bar and removes the
     * padding.
     */
    public final void showConfirm() {
        if (!this.isSearch) {
            if (this.fileType == 1) {
                if (getSelectedFiles().size() > 0) {
                    getBinding().recyclerView.setPadding(0, 0, 0, getDp100Size());
                    getBinding().overlayView.setVisibility(View.VISIBLE);
                    getBinding().confirmButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().recyclerView.setPadding(0, 0, 0, 0);
                    getBinding().overlayView.setVisibility(View.GONE);
                    getBinding().confirmButton.setVisibility(View.GONE);
                }
                getBinding().confirmButton.setEnabled(getSelectedFiles().size() > 1);
            }
        }
    }

    /**
     * Takes a selection made elsewhere, redraws every row so checkmarks match, then updates the
     * confirm bar.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelectList(ArrayList<PdfFile> selectList) {
        this.selectedFiles = selectList;
        getAdapter().setSelectedFiles(selectList);
        getAdapter().notifyDataSetChanged();
        showConfirm();
    }

    public final PdfSelectAdapter getAdapter() {
        return (PdfSelectAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Without arguments the fragment falls back to type 0, list mode and an empty selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ArrayList selection;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.fileType = arguments == null ? 0 : arguments.getInt("type", 0);
        this.isSearch = arguments == null ? false : arguments.getBoolean("isSearch", false);
        ArrayList selectList = arguments == null ? null : arguments.getParcelableArrayList("selectList");
        if (selectList == null) {
            selection = new ArrayList();
        } else {
            selection = selectList;
        }
        this.selectedFiles = (ArrayList<PdfFile>) selection;
    }

    /**
     * Records the original size for the success screen and closes any loading dialog before the
     * quality screen opens. The path is captured in the result callback because only quality comes
     * back in the result.
     */
    public final void compress(String path, long size) {
        this.fileSize = size;
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
        ActivityLauncher activityLauncher = this.navigator;
        Bundle bundle = new Bundle();
        bundle.putLong("size", size);
        ActivityLauncher.launch$default(activityLauncher, PdfCompressActivity.class, bundle, null,
                (ActivityResultCallback<Integer, Intent>) (num, intent) -> onCompressResult(this, path, num, intent), 4, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the observer added in onViewCreated, so changes stop reloading the list once
        // the view is gone.
        requireContext().getContentResolver().unregisterContentObserver(this.mediaObserver);
    }

    /**
     * Builds the PdfData record the tool view models attach to their output. With a null URI one
     * is derived from the path; the id is 0 and the time is the current clock.
     */
    public final PdfData createData(String path, Uri uri) {
        Uri pathUri = uri == null ? FileHelper.Companion.getInstance().pathToUri(path) : uri;
        String baseName = MediaFileUtils.instance.getBaseName(path);
        String uriString = pathUri.toString();
        long currentTimeMillis = System.currentTimeMillis();
        return new PdfData(0L, path, uriString, 0, "", baseName, currentTimeMillis, false, false, 256, null);
    }

    /**
     * Shows the loading dialog with the image-tool icon, then writes images into the app's image
     * folder under the PDF's base name; the paths return through getPaths to
     * onExtractImagesResult.
     */
    public final void extractImages(String path) {
        ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
        DialogLoadingBinding loadingBinding = getLoadingBinding();
        toolUiHelper.setToolIcon(loadingBinding, 5);
        if (!getLoadingDialog().isShowing() && !requireActivity().isFinishing()) {
            getLoadingDialog().show();
        }
        String baseName = MediaFileUtils.instance.getBaseName(path);
        getExtractImagesViewModel().extractImages(path, FileHelper.Companion.getInstance().getFilesImagePath(), baseName);
    }

    /**
     * Confirm and cancel actions are set on every call, so the confirm button acts on the path
     * from the latest call.
     */
    public final void extractText(String path) {
        ViewExtensions.clickWithDefaults$default(getExtractTextBinding().btnCancel, 0L, (Function1<Button, Unit>) button -> {
            Analytics.logEvent$default(Analytics.instance, "摘取文字_弹窗点击取消按钮", null, 2, null);
            getExtractTextDialog().dismiss();
            return Unit.INSTANCE;
        }, 1, null);
        // Confirming closes the prompt, shows the loading dialog with the text-tool icon, and
        // writes a .txt file in the PDF folder; the status returns to onExtractTextResult.
        ViewExtensions.clickWithDefaults$default(getExtractTextBinding().btnOk, 0L, (Function1<Button, Unit>) button -> {
            Analytics.logEvent$default(Analytics.instance, "摘取文字_弹窗点击确定按钮", null, 2, null);
            getExtractTextDialog().dismiss();
            ToolUiHelper.INSTANCE.setToolIcon(getLoadingBinding(), 4);
            if (!getLoadingDialog().isShowing() && !requireActivity().isFinishing()) {
                getLoadingDialog().show();
            }
            String fileName = ToolUiHelper.getToolEventKey(4);
            String outPutPath = FileHelper.Companion.getInstance().getPdfPath() + File.separator + fileName + ".txt";
            ExtractTextViewModel extractTextViewModel = getExtractTextViewModel();
            Context context = requireContext();
            extractTextViewModel.extractText(context, path, outPutPath, AppContext.Companion.getInstance(), this::createData);
            return Unit.INSTANCE;
        }, 1, null);
        // A loading dialog left open is closed first so the confirm prompt is not shown beneath
        // it.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
        try {
            if (!getExtractTextDialog().isShowing()) {
                getExtractTextDialog().show();
            }
        } catch (Exception e) {
            // a failure to show the dialog is ignored
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of mask replaces isSearch with false, and bit 4 replaces the list with a new empty
         * one; type is always used as given.
         */
        public static PdfSelectFragment startWithDefaults(Companion companion, int type, boolean isSearch, ArrayList arrayList, int mask, Object obj) {
            return companion.newInstance(type, (mask & 2) != 0 ? false : isSearch, (mask & 4) != 0 ? new ArrayList<PdfFile>() : arrayList);
        }

        /**
         * Everything the fragment needs is passed through arguments and read back in onCreate, so it is
         * restored when the fragment is recreated.
         */
        public final PdfSelectFragment newInstance(int type, boolean isSearch, ArrayList<PdfFile> arrayList) {
            PdfSelectFragment pdfSelectFragment = new PdfSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putBoolean("isSearch", isSearch);
            bundle.putParcelableArrayList("selectList", arrayList);
            pdfSelectFragment.setArguments(bundle);
            return pdfSelectFragment;
        }
    }

    public final class Dp100Provider extends Lambda<Integer> implements Function0<Integer> {
        public Dp100Provider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            // Converted through the current resources, so this needs an attached fragment.
            return getResources().getDimensionPixelSize(R.dimen.dp_100);
        }
    }

    public final class AdapterProvider extends Lambda<PdfSelectAdapter> implements Function0<PdfSelectAdapter> {

        public AdapterProvider() {
            super(0);
        }

        /**
         * The adapter gets the tool type and starting selection, shares the loading dialog and
         * unlock view model with the fragment, and calls back into showConfirm, compress,
         * extractText and extractImages.
         */
        @Override
        public final PdfSelectAdapter invoke() {
            Function0<Unit> showConfirmAction = () -> {
                showConfirm();
                return Unit.INSTANCE;
            };
            Function2<String, Long, Unit> compressAction = (path, size) -> {
                compress(path, size.longValue());
                return Unit.INSTANCE;
            };
            Function1<String, Unit> extractTextAction = path -> {
                extractText(path);
                return Unit.INSTANCE;
            };
            Function1<String, Unit> extractImagesAction = path -> {
                extractImages(path);
                return Unit.INSTANCE;
            };
            return new PdfSelectAdapter(fileType, selectedFiles, getLoadingBinding(), getLoadingDialog(), getUnlockViewModel(), showConfirmAction, compressAction, extractTextAction, extractImagesAction);
        }
    }

    public final class LoadingBindingProvider extends Lambda<DialogLoadingBinding> implements Function0<DialogLoadingBinding> {
        public LoadingBindingProvider() {
            super(0);
        }

        @Override
        public final DialogLoadingBinding invoke() {
            // Inflated with no parent, because the layout is placed into a dialog rather than the
            // fragment's view.
            return DialogLoadingBinding.inflate(LayoutInflater.from(requireContext()));
        }
    }

    public final class LoadingDialogProvider extends Lambda<Dialog> implements Function0<Dialog> {
        public LoadingDialogProvider() {
            super(0);
        }

        /**
         * Built around the loading binding, so first use of either creates both; this one dialog
         * is reused by every tool and handler.
         */
        @Override
        public final Dialog invoke() {
            ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
            Context context = requireContext();
            return toolUiHelper.createDialog(context, getLoadingBinding());
        }
    }

    public final class ExtractTextBindingProvider extends Lambda<DialogExtractTextBinding> implements Function0<DialogExtractTextBinding> {
        public ExtractTextBindingProvider() {
            super(0);
        }

        @Override
        public final DialogExtractTextBinding invoke() {
            return DialogExtractTextBinding.inflate(LayoutInflater.from(requireContext()));
        }
    }

    public final class ExtractTextDialogProvider extends Lambda<Dialog> implements Function0<Dialog> {
        public ExtractTextDialogProvider() {
            super(0);
        }

        /**
         * Wraps the extract-text binding, so extractText's button actions and this dialog use the
         * same views.
         */
        @Override
        public final Dialog invoke() {
            ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
            Context context = requireContext();
            return toolUiHelper.createDialog(context, getExtractTextBinding());
        }
    }
}
