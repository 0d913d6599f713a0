/*
 * Shows the PDFs produced by a split and lets the user rename any of them. onCreate reads the list
 * from the "filePaths" extra, gives it to the adapter, and observes the view model's error and
 * result LiveData. When the adapter calls back with a position, RenameFunctionRef reaches
 * rename(position), which records selectedPosition and launches PdfRenameActivity. onRenameResult
 * then passes the new path and a reference to createData to RenameViewModel.rename. The view
 * model's result arrives in onFileRenamed, which replaces the entry at selectedPosition, so that
 * field links the launch to the final update.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.manager.ResultAdManager;
import app.binding.BaseListBinding;
import app.core.AppContext;
import app.image.FileHelper;
import app.launcher.ActivityLauncher;
import app.media.pdf.MediaFileUtils;
import app.pdf.viewmodel.RenameViewModel;
import app.util.Analytics;
import app.util.StatusBarKt;

import com.sysalor.common.base.BaseActivity;
import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.datasource.pdf.bean.PdfFile;
import com.sysalor.pdf.adapter.PdfSplitSuccessAdapter;

import java.util.ArrayList;

import toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import x3.ViewExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PdfSplitSuccessActivity extends BaseActivity {

    /**
     * Static entry point that other screens use to open this activity with a list of split files.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * onCreate replaces this with the "filePaths" extra, or with an empty list when that extra is
     * absent, and then hands it to the adapter as its data.
     */
    public ArrayList<PdfFile> fileList = new ArrayList<>();
    /**
     * Inflated on its first read, which onCreate makes; that read also sets this layout as the
     * content view.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, R.layout.activity_pdf_split_success));
    /**
     * Resolved on first access through the store and factory providers built from this activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RenameViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public final Lazy adapter;
    public final ActivityLauncher navigator;
    /**
     * Index of the item being renamed, -1 until rename runs. onFileRenamed writes the renamed file
     * to this index, so it must still match the adapter list when the view model result arrives.
     */
    public int selectedPosition;

    public PdfSplitSuccessActivity() {
        // The adapter receives RenameFunctionRef as its callback, so a position it reports leads
        // to rename(position) on this activity.
        this.adapter = LazyKt.lazy(() -> new PdfSplitSuccessAdapter(new RenameFunctionRef(this)));
        this.navigator = new ActivityLauncher(this);
        this.selectedPosition = -1;
    }

    /**
     * Shows, as a toast, the message of the exception that the view model's error LiveData
     * delivers.
     */
    public static final void showErrorToast(Exception exc) {
        ToastUtils.INSTANCE.showToast(exc.getMessage());
    }

    /**
     * Handles the result from PdfRenameActivity. The rename only starts for RESULT_OK
     * that carries a non-null "newFilePath" extra. Any other result is
     * dropped silently.
     */
    public static final void onRenameResult(PdfSplitSuccessActivity pdfSplitSuccessActivity, int position, Integer num, Intent intent) {
        Intrinsics.checkNotNullParameter(pdfSplitSuccessActivity, "this$0");
        String string;
        if (!(num != null && num.intValue() == RESULT_OK) || intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            string = null;
        } else {
            string = extras.getString("newFilePath");
        }
        if (string == null) {
            return;
        }
        Logger.INSTANCE.d(Intrinsics.stringPlus("newFilePath:", string));

        // Function reference to createData, handed to the view model to build the renamed entry
        final class CrateDataFunctionRef extends FunctionReferenceImpl implements Function3 {
            public CrateDataFunctionRef(Object receiver) {
                super(3, receiver, PdfSplitSuccessActivity.class, "createData",
                        "createData(Lcom/sysalor/datasource/pdf/bean/PdfData;Ljava/lang/String;Landroid/net/Uri;)Lcom/sysalor/datasource/pdf/bean/PdfData;",
                        0);
            }

            @Override
            public final PdfData invoke(Object data, Object path, Object uri) {
                Intrinsics.checkNotNullParameter(data, "p0");
                Intrinsics.checkNotNullParameter(path, "p1");
                return PdfSplitSuccessActivity.createDataFromCallback((PdfSplitSuccessActivity) receiver, (PdfData) data, (String) path, (Uri) uri);
            }
        }
        // The entry at position in the adapter is the file being renamed; the view model also
        // receives the app context and the createData reference.
        pdfSplitSuccessActivity.getViewModel().rename(pdfSplitSuccessActivity, (PdfFile) pdfSplitSuccessActivity.getAdapter().getData().get(position), string, AppContext.Companion.getInstance(), new CrateDataFunctionRef(pdfSplitSuccessActivity));
    }

    /**
     * Static bridge that lets the function reference reach createData through the receiver it
     * stores.
     */
    public static final PdfData createDataFromCallback(PdfSplitSuccessActivity activity, PdfData pdfData, String path, Uri uri) {
        return activity.createData(pdfData, path, uri);
    }

    /**
     * Static bridge that RenameFunctionRef calls with the position the adapter reports.
     */
    public static final void renameFromCallback(PdfSplitSuccessActivity activity, int position) {
        activity.rename(position);
    }

    public final PdfSplitSuccessAdapter getAdapter() {
        return (PdfSplitSuccessAdapter) this.adapter.getValue();
    }

    public final BaseListBinding getBinding() {
        return (BaseListBinding) this.binding.getValue();
    }

    public final RenameViewModel getViewModel() {
        return (RenameViewModel) this.viewModel.getValue();
    }

    /**
     * Logs an analytics event, records the position, and opens PdfRenameActivity with the selected
     * file's path under "path". The result comes back to onRenameResult with this same position.
     */
    public final void rename(final int position) {
        Analytics.logEvent$default(Analytics.INSTANCE, "分割_成功页点击重命名", null, 2, null);
        this.selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("path", ((PdfFile) getAdapter().getData().get(position)).getData());
        ActivityLauncher.launch$default(this.navigator, PdfRenameActivity.class, bundle, null,
                (ActivityResultCallback<Integer, Intent>) (num, intent) -> onRenameResult(this, position, num, intent), 4, null);
    }

    /**
     * Handles each value of the view model's result LiveData. A non-null file replaces the entry
     * at selectedPosition, and only that row is redrawn. A null file, a position of -1, or a
     * position past the end of the list shows the rename-failure toast instead. Example: with 3
     * items and selectedPosition 3, the check 3 < 3 fails and the toast appears.
     */
    public final void onFileRenamed(PdfFile pdfFile) {
        Logger logger = Logger.INSTANCE;
        logger.d(Intrinsics.stringPlus("pdfFile:", pdfFile));
        if (pdfFile != null) {
            int position = this.selectedPosition;
            if (position != -1 && position < getAdapter().getData().size()) {
                logger.d(Intrinsics.stringPlus("position:", Integer.valueOf(this.selectedPosition)));
                getAdapter().getData().set(this.selectedPosition, pdfFile);
                getAdapter().notifyItemChanged(this.selectedPosition);
                return;
            }
        }
        ToastUtils.INSTANCE.showToast(R.string.file_rename_fail);
    }

    @Override
    public void onBackPressed() {
        // Back starts the main screen; super is not called, so the default back handling does not
        // run here.
        MainActivity.Companion.start(this);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        ArrayList<PdfFile> parcelableArrayList;
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            parcelableArrayList = null;
        } else {
            parcelableArrayList = extras.getParcelableArrayList("filePaths");
        }
        // A missing extras bundle and a missing list both end up as an empty list, so the adapter
        // never receives null.
        if (parcelableArrayList == null) {
            parcelableArrayList = new ArrayList<>();
        }
        this.fileList = parcelableArrayList;
        // Sets immersive mode and a light status bar, then adjusts the toolbar for the status bar.
        StatusBarKt.setImmersiveMode(this, true, true);
        StatusBarKt.setLightStatusBar(this, StatusBarKt.getSystemUiFlags(this), true);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        StatusBarKt.adjustToolbarForStatusBar(toolbar);
        // Debounced click on the back icon: it logs an analytics event and routes through
        // onBackPressed, so it also opens the main screen.
        ViewExtensions.setDebouncedClick$default(getBinding().imageView, 0L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onBackClick((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void onBackClick(ImageView imageView) {
                Intrinsics.checkNotNullParameter(imageView, "it");
                Analytics.logEvent$default(Analytics.INSTANCE, "分割_成功弹窗点击返回", null, 2, null);
                PdfSplitSuccessActivity.this.onBackPressed();
            }
        }, 1, null);
        RecyclerView recyclerView = getBinding().recyclerView;
        PdfSplitSuccessAdapter pdfSplitSuccessAdapter = getAdapter();
        // The adapter gets its data before it is attached to the RecyclerView.
        pdfSplitSuccessAdapter.setNewInstance(this.fileList);
        recyclerView.setAdapter(pdfSplitSuccessAdapter);
        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // active and are removed when it is destroyed.
        getViewModel().getErrorLiveData().observe(this, exc -> showErrorToast(exc));
        getViewModel().getResult().observe(this, file -> onFileRenamed(file));
        ResultAdManager.INSTANCE.showAd(this);
    }

    /**
     * Builds the PdfData for a renamed file. It keeps the old id and password flag and takes the
     * new path. It uses the given uri or, when that is null, one derived from the path by
     * FileHelper. The name is the path's base name and the timestamp is the current time. Example:
     * path "/docs/part_2.pdf" with a null uri gets its uri from pathToUri and its name from
     * MediaFileUtils.getBaseName.
     */
    public final PdfData createData(PdfData pdfData, String str, Uri uri) {
        Uri pathToUri;
        if (uri == null) {
            pathToUri = FileHelper.Companion.getInstance().pathToUri(str);
        } else {
            pathToUri = uri;
        }
        Logger.INSTANCE.d("path:" + str + ",uri:" + pathToUri);
        String fileName = MediaFileUtils.INSTANCE.getBaseName(str);
        long id = pdfData.getId();
        String uriString = pathToUri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "pathUri.toString()");
        return new PdfData(id, str, uriString, 0, "", fileName, System.currentTimeMillis(), pdfData.getHasPwd(), false, 256, null);
    }

    /**
     * Holds start(), which packs the list under "filePaths", the key that onCreate reads back.
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Overload taking a Kotlin default-constructor marker; it only delegates to the
         * no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, ArrayList<PdfFile> arrayList) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(arrayList, "filePaths");
            Intent intent = new Intent(context, PdfSplitSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("filePaths", arrayList);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
