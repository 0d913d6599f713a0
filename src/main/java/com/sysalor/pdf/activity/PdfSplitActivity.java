/*
 * Previews a PDF and splits it by page ranges the user types. The input comes from the launching
 * intent's data URI, a shared stream extra or a "path" extra, and the inherited viewer reports its
 * page count. That count gates the split button and bounds range validation. A split first asks
 * InputNameActivity for an output name. It then shows a loading dialog and hands the path, range
 * text and a createData reference to SplitFileViewModel. The view model's error or file-list
 * LiveData closes the dialog and either reports failure or opens the success screen.
 */
package com.sysalor.pdf.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.pdfviewer.PDFView;

import app.core.AppContext;
import app.core.NumericInputFilter;
import app.image.FileHelper;
import app.image.ToolUiHelper;
import app.launcher.ActivityLauncher;
import log.Logger;
import app.media.pdf.MediaFileUtils;
import result.ActivityResultCallback;
import toast.ToastUtils;
import app.util.Analytics;
import app.util.KeyboardKt;
import app.util.StatusBarKt;
import app.binding.BaseSearchBinding2;
import app.binding.DialogLoadingBinding;
import x3.ViewExtensions;
import app.pdf.vm.SplitFileViewModel;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class PdfSplitActivity extends PdfActivity {
    /**
     * Shared entry point for callers; start builds the intent whose extras onCreate reads back.
     */
    public static final PdfSplitActivity.Launcher LAUNCHER = new PdfSplitActivity.Launcher(null);
    /**
     * Stays empty when no "path" extra arrives, and startSplit then treats the file as missing.
     */
    public String filePath = "";
    public Uri inputUri;
    /**
     * Zero until the viewer reports a count, and is the page bound passed to isValidRange.
     */
    public int pageCount;
    /**
     * Holds an ActivityBindingProvider, so the first getBinding call is what runs setContentView.
     */
    public final Lazy binding$delegate;
    public final Lazy viewModel$delegate;
    public final ActivityLauncher activityLauncher;
    public final Lazy loadingBinding$delegate;
    /**
     * Built from loadingBinding, so reading the dialog also inflates the loading layout.
     */
    public final Lazy loadingDialog$delegate;

    public final BaseSearchBinding2 getBinding() {
        return (BaseSearchBinding2) this.binding$delegate.getValue();
    }

    public final SplitFileViewModel getViewModel() {
        return (SplitFileViewModel) this.viewModel$delegate.getValue();
    }

    public final DialogLoadingBinding getLoadingBinding() {
        return (DialogLoadingBinding) this.loadingBinding$delegate.getValue();
    }

    private final Dialog getLoadingDialog() {
        return (Dialog) this.loadingDialog$delegate.getValue();
    }

    /**
     * Static bridges let the anonymous and local classes below reach createData, getLoadingBinding
     * and startSplit.
     */
    public static final PdfData access$createData(PdfSplitActivity activity, String path, Uri uri) {
        return activity.createData(path, uri);
    }

    public static final DialogLoadingBinding access$getLoadingBinding(PdfSplitActivity activity) {
        return activity.getLoadingBinding();
    }

    public static final void access$startSplit(PdfSplitActivity activity) {
        activity.startSplit();
    }

    @Override
    public void onPageCountChanged(int page, int count) {
        super.onPageCountChanged(page, count);
        this.pageCount = count;
        // A single-page document cannot be split, so count 1 leaves the button disabled and count
        // 5 enables it.
        this.getBinding().btnSplit.setEnabled(count > 1);
    }

    @Override
    public void onPageLoadError(int page, Throwable error) {
        super.onPageLoadError(page, error);
        // Keeps a document that failed to load from being split.
        this.getBinding().btnSplit.setEnabled(false);
    }

    /**
     * Hides the keyboard when a touch starts outside the range field, before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            this.getBinding().editText.getGlobalVisibleRect(rect);
            // Compares the touch's raw coordinates with the field's global visible rectangle;
            // touches inside the field keep the keyboard open.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                KeyboardKt.hideActivityKeyboard(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarKt.setImmersiveMode(this, true, true);
        StatusBarKt.setLightStatusBar(this, StatusBarKt.getSystemUiFlags(this), true);
        Toolbar toolbar = this.getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // Immersive mode draws under the status bar, so the toolbar is shifted to stay clear of
        // it.
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        ViewExtensions.setThrottleClick$default(this.getBinding().ivBack, 0L, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.logEvent$default(Analytics.instance, "分割_预览页点击返回按钮", null, 2, null);
                PdfSplitActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }, 1, null);
        this.getBinding().pdfView.setBackgroundColor(Color.parseColor("#E6ECEF"));
        // Prefills a sample range, and the filter restricts what can be typed into the field.
        this.getBinding().editText.setText("1,1-2");
        this.getBinding().editText.setFilters(new NumericInputFilter[]{new NumericInputFilter()});
        ViewExtensions.setThrottleClick$default(this.getBinding().btnSplit, 0L, new Function1<Button, Unit>() {
            @Override
            public Unit invoke(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PdfSplitActivity.access$startSplit(PdfSplitActivity.this);
                return Unit.INSTANCE;
            }
        }, 1, null);
        Intent intent = this.getIntent();
        Uri uri;
        if (intent == null) {
            uri = null;
        } else {
            uri = intent.getData();
        }

        // Prefers the intent's data URI; the stream extra below is only consulted when that is
        // null.
        this.inputUri = uri;
        Logger logger = Logger.INSTANCE;
        logger.debug("uri:" + uri);
        // Files shared from other apps arrive as a stream extra instead of data
        if (this.inputUri == null) {
            Intent streamIntent = this.getIntent();
            this.inputUri = streamIntent == null ? null : (Uri) streamIntent.getParcelableExtra(Intent.EXTRA_STREAM);
        }

        Intent pathIntent = this.getIntent();
        String path = "";
        if (pathIntent != null) {
            String stringExtra = pathIntent.getStringExtra("path");
            if (stringExtra != null) {
                path = stringExtra;
            }
        }

        this.filePath = path;
        Intent pageIntent = this.getIntent();
        // Without a "pageNumber" extra the preview opens at page 0.
        this.setPage(pageIntent == null ? 0 : pageIntent.getIntExtra("pageNumber", 0));
        logger.debug("uri:" + this.inputUri + ",pageNumber:" + this.getPage());
        PDFView pdfView = this.getBinding().pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding.pdfView");
        // Loading the document triggers the page-count and load-error callbacks that enable or
        // disable the split button.
        this.displayDocument(null, pdfView, this.filePath, this.inputUri);
        // A failed split reports the failure and closes the loading dialog only if it is currently
        // shown.
        this.getViewModel().getErrorLiveData().observe(this, error -> {
            Analytics.logEvent$default(Analytics.instance, "分割_失败", null, 2, null);
            ToastUtils.INSTANCE.show(R.string.pdf_split_fail_tips);
            if (this.getLoadingDialog().isShowing()) {
                this.getLoadingDialog().dismiss();
            }
        });
        this.getViewModel().getFiles().observe(this, files -> {
            Analytics analytics = Analytics.instance;
            Analytics.logEvent$default(analytics, "分割_成功", null, 2, null);
            // The file count is folded into the event name, so a split into 3 files logs an event
            // ending in "_3".
            Analytics.logEvent$default(analytics, "分割_成功文件数量_" + files.size(), null, 2, null);
            if (this.getLoadingDialog().isShowing()) {
                this.getLoadingDialog().dismiss();
            }

            ToastUtils.INSTANCE.show(R.string.pdf_split_success_tips);
            // Sends the "ACTION_HOME" broadcast, opens the success screen with the produced files,
            // then may prompt for a rating with the value 3.
            this.sendBroadcast(new Intent("ACTION_HOME"));
            PdfSplitSuccessActivity.Launcher successLauncher = PdfSplitSuccessActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(files, "it");
            successLauncher.start(this, files);
            RateUsActivity.Companion.showIfNeeded(this, 3);
        });
    }

    /**
     * Validates before asking for a name: the file must exist on disk and the range must fit
     * pageCount, and each failure shows its own toast.
     */
    public final void startSplit() {
        Analytics analytics = Analytics.instance;
        Analytics.logEvent$default(analytics, "分割_预览页点击分割按钮", null, 2, null);
        boolean pathEmpty;
        // Only filePath is checked, so input that arrived solely as a URI with no path is reported
        // as not existing.
        if (this.filePath.length() == 0) {
            pathEmpty = true;
        } else {
            pathEmpty = false;
        }

        boolean fileMissing;
        if (pathEmpty) {
            fileMissing = true;
        } else {
            fileMissing = !(new File(this.filePath)).exists();
        }

        if (fileMissing) {
            ToastUtils.INSTANCE.show(R.string.file_not_exist);
        } else {
            // The range text is held in a Ref so the result callback below reads the same
            // normalized string later.
            final Ref.ObjectRef<String> text = new Ref.ObjectRef<>();
            text.element = this.getBinding().editText.getText().toString();
            Logger logger = Logger.INSTANCE;
            logger.debug("text:" + text.element);
            // Accept full-width commas typed with a Chinese input method
            text.element = StringsKt.replace(text.element, "，", ",", false);
            logger.debug("text:" + text.element);
            // A range such as "1,1-2" on a one-page document fails here, because pageCount bounds
            // the page numbers.
            if (!this.getViewModel().isValidRange(this.pageCount, text.element)) {
                Analytics.logEvent$default(analytics, "分割_预览页输入格式错误", null, 2, null);
                ToastUtils.INSTANCE.show(R.string.pdf_split_format_incorrect);
            } else {
                logger.debug("text:" + text.element);
                ActivityLauncher launcher = this.activityLauncher;
                Bundle extras = new Bundle();
                // Type 2 is passed to InputNameActivity, and the same 2 selects the loading
                // dialog's tool icon after the name comes back.
                extras.putInt("type", 2);
                ActivityLauncher.launch$default(launcher, InputNameActivity.class, extras, null,
                        (ActivityResultCallback<Integer, Intent>) (result, data) -> this.onInputNameResult(text, result, data), 4, null);
            }
        }
    }

    /**
     * Continues only when the result is RESULT_OK and a "name" extra is present. A cancel, or
     * a result without a name, shows no dialog and splits nothing.
     */
    private final void onInputNameResult(Ref.ObjectRef<String> text, Integer result, Intent data) {
        if (result != null && result == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            String name = extras == null ? null : extras.getString("name");
            if (name == null) {
                return;
            }

            ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
            DialogLoadingBinding loadingBinding = this.getLoadingBinding();
            Intrinsics.checkNotNullExpressionValue(loadingBinding, "loadingBinding");
            // The icon is set before showing, and the show is skipped when the dialog is already
            // visible so it is not shown twice.
            toolUiHelper.setToolIcon(loadingBinding, 2);
            if (!this.getLoadingDialog().isShowing()) {
                this.getLoadingDialog().show();
            }

            // Handed to the view model, which calls createData to build a PdfData record for each
            // output path.
            final class CrateDataReference extends FunctionReference implements Function2 {
                CrateDataReference(Object receiver) {
                    super(2, receiver, PdfSplitActivity.class, "createData",
                            "createData(Ljava/lang/String;Landroid/net/Uri;)Lcom/sysalor/datasource/pdf/bean/PdfData;",
                            0);
                }

                @Override
                public final PdfData invoke(Object p0, Object p1) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    // The receiver is this activity, so the view model's callbacks build PdfData
                    // through createData; p1 may be null, which createData handles.
                    return PdfSplitActivity.access$createData((PdfSplitActivity) this.receiver, (String) p0, (Uri) p1);
                }
            }

            // The split writes into the app's PDF directory from FileHelper under the chosen name.
            // Its outcome arrives only through the error and files LiveData observed in onCreate.
            this.getViewModel().split(this, this.filePath, text.element, FileHelper.Companion.getInstance().getPdfPath(), name,
                    AppContext.Companion.getInstance(), new CrateDataReference(this));
        }
    }

    /**
     * When no URI is supplied one is derived from the path. The record takes the path's base name
     * as its title and the current time as its creation time.
     */
    public final PdfData createData(String path, Uri uri) {
        if (uri == null) {
            uri = FileHelper.Companion.getInstance().pathToUri(path);
        }

        Logger logger = Logger.INSTANCE;
        logger.debug("path:" + path + ",uri:" + uri);
        String name = MediaFileUtils.instance.getBaseName(path);
        String uriStr = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriStr, "pathUri.toString()");
        long createdAt = System.currentTimeMillis();
        // Id 0 and the remaining literal fields are fixed for every record; 256 is the default
        // mask for the constructor's trailing parameters.
        return new PdfData(0L, path, uriStr, 0, "", name, createdAt, false, false, 256, null);
    }

    /**
     * Only delegates are set up here, and nothing is inflated until first use. The view model
     * comes from this activity's ViewModelStore through its default factory, so it survives
     * configuration changes.
     */
    public PdfSplitActivity() {
        this.binding$delegate = LazyKt.lazy(new ActivityBindingProvider(this, R.layout.activity_pdf_split));
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplitFileViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider);
        this.activityLauncher = new ActivityLauncher(this);
        Function0 initializer = new Function0<DialogLoadingBinding>() {
            @Override
            public final DialogLoadingBinding invoke() {
                // Inflated without a parent because it becomes the content of a separate dialog.
                return DialogLoadingBinding.inflate(LayoutInflater.from(PdfSplitActivity.this));
            }
        };
        this.loadingBinding$delegate = LazyKt.lazy(initializer);
        initializer = new Function0<Dialog>() {
            @Override
            public final Dialog invoke() {
                ToolUiHelper toolUiHelper = ToolUiHelper.INSTANCE;
                PdfSplitActivity activity = PdfSplitActivity.this;
                DialogLoadingBinding loadingBinding = PdfSplitActivity.access$getLoadingBinding(activity);
                Intrinsics.checkNotNullExpressionValue(loadingBinding, "loadingBinding");
                return toolUiHelper.createDialog(activity, loadingBinding);
            }
        };
        this.loadingDialog$delegate = LazyKt.lazy(initializer);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Applies the default page number when bit 8 of the mask is set
        public static void start$default(PdfSplitActivity.Launcher launcher, Context context, String path, Uri uri, int pageNumber, int mask, Object handler) {
            launcher.start(context, path, uri, (mask & 8) != 0 ? 0 : pageNumber);
        }

        /**
         * Writes the URI and the "path" and "pageNumber" extras under the same keys that onCreate
         * reads back.
         */
        public final void start(Context context, String path, Uri uri, int pageNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PdfSplitActivity.class);
            intent.setData(uri);
            intent.putExtra("path", path);
            intent.putExtra("pageNumber", pageNumber);
            context.startActivity(intent);
        }
    }
}
