/*
 * Base for screens that show one PDF from a file path or a content Uri. displayDocument shows a
 * loading dialog, observes the view model's error and status LiveData, then asks the view model
 * whether the document is encrypted. A status of 2 leads to showDocumentInfo, which writes the
 * file name into an optional TextView and loads the PDFView from page 0. The loading dialog closes
 * on an error, on any other status, or when the viewer calls loadComplete. Page changes are stored
 * in page, so subclasses can read the current page.
 */
package com.sysalor.pdf.activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.sysalor.common.base.BaseActivity;
import com.sysalor.pdfviewer.PDFView;

import com.sysalor.pdfviewer.listener.OnLoadCompleteListener;
import com.sysalor.pdfviewer.listener.OnPageChangeListener;
import com.sysalor.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

import com.sysalor.pdfviewer.scroll.DefaultScrollHandle;
import com.sysalor.pdfviewer.util.FitPolicy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import app.binding.DialogPdfLoadingBinding;

import app.image.FileHelper;
import app.image.ToolUiHelper;

import log.Logger;

import app.media.pdf.MediaFileUtils;

import app.pdf.vm.PdfViewModel;

import toast.ToastUtils;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class PdfActivity extends BaseActivity implements OnPageChangeListener, OnPageErrorListener, OnLoadCompleteListener {
    /**
     * Binding for the loading dialog, inflated on first use. The dialog below is built from it, so
     * it inflates first.
     */
    public final Lazy loadingBindingLazy;
    public final Lazy loadingDialogLazy;
    /**
     * Zero-based index of the page last reported by onPageCountChanged.
     */
    public int page;
    /**
     * The view model is scoped to this activity's ViewModelStore and built with its default
     * factory, so it survives configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PdfViewModel.class), new PdfActivityViewModelStore(this), new PdfActivityViewModelFactory(this));

    public PdfActivity() {
        this.loadingBindingLazy = LazyKt.lazy(() -> DialogPdfLoadingBinding.inflate(LayoutInflater.from(this)));
        this.loadingDialogLazy = LazyKt.lazy(() -> ToolUiHelper.INSTANCE.createDialog(this, getLoadingBinding()));
    }

    public final void displayFromPath(PDFView pDFView, String str, int i) {
        // Vertical scrolling, pages fitted to width, spacing 4 between pages, annotations
        // rendered. This activity receives page change, load and page error callbacks. A
        // whole-document error shows the not-a-PDF-or-corrupted toast.
        pDFView.fromFile(new File(str)).defaultPage(i).onPageChange(this).enableAnnotationRendering(true).onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this)).spacing(4).onPageError(this).pageFitPolicy(FitPolicy.WIDTH)
                .swipeHorizontal(false).onError(th -> onPathLoadError(th)).load();
    }

    public static void displayFromPath$default(PdfActivity pdfActivity, PDFView pDFView, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayFromPath");
        }
        // Bit 4 of the mask means the page was omitted, so loading starts at page 0. A non-null
        // last argument throws before anything loads.
        if ((i2 & 4) != 0) {
            i = 0;
        }
        pdfActivity.displayFromPath(pDFView, str, i);
    }

    public static final void onPathLoadError(Throwable th) {
        ToastUtils.INSTANCE.showToast(R.string.file_not_pdf_corrupted);
    }

    public final void displayFromUri(PDFView pDFView, Uri uri, int i) {
        pDFView.fromUri(uri).defaultPage(i).onPageChange(this).enableAnnotationRendering(true).onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this)).spacing(4).onPageError(this).pageFitPolicy(FitPolicy.WIDTH)
                .swipeHorizontal(false).onError(th -> onUriLoadError(th)).load();
    }

    public static void displayFromUri$default(PdfActivity pdfActivity, PDFView pDFView, Uri uri, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayFromUri");
        }
        // Same mask rule as for paths: bit 4 set means the page defaults to 0.
        if ((i2 & 4) != 0) {
            i = 0;
        }
        pdfActivity.displayFromUri(pDFView, uri, i);
    }

    public static final void onUriLoadError(Throwable th) {
        ToastUtils.INSTANCE.showToast(R.string.file_not_pdf_corrupted);
    }

    private final Dialog getLoadingDialog() {
        return (Dialog) this.loadingDialogLazy.getValue();
    }

    public static final void onLoadError(PdfActivity pdfActivity, Exception exc) {
        // Shows the error text, then closes the loading dialog if it is still open.
        ToastUtils.INSTANCE.showToast(exc.getMessage());
        if (pdfActivity.getLoadingDialog().isShowing()) {
            pdfActivity.getLoadingDialog().dismiss();
        }
    }

    public static final void onDocumentStatus(PdfActivity pdfActivity, TextView textView, PDFView pDFView, String str, Uri uri, Integer num) {
        // -2 shows a generic error toast, -1 a file-not-exist toast, and 1 a file-locked toast. 2
        // starts showing the document, and other values or null show nothing.
        if (num != null && num.intValue() == -2) {
            ToastUtils.INSTANCE.showToast("Error");
        } else if (num != null && num.intValue() == -1) {
            ToastUtils.INSTANCE.showToast(R.string.file_not_exist);
        } else if (num != null && num.intValue() == 1) {
            ToastUtils.INSTANCE.showToast(R.string.file_locked);
        } else if (num != null && num.intValue() == 2) {
            pdfActivity.showDocumentInfo(textView, pDFView, str, uri);
        }
        // For status 2 the dialog stays up until the viewer calls loadComplete. Any other value,
        // including null, closes it here.
        if (num == null || num.intValue() != 2) {
            if (pdfActivity.getLoadingDialog().isShowing()) {
                pdfActivity.getLoadingDialog().dismiss();
            }
        }
    }

    private final DialogPdfLoadingBinding getLoadingBinding() {
        return (DialogPdfLoadingBinding) this.loadingBindingLazy.getValue();
    }

    public final int getPage() {
        return this.page;
    }

    private final PdfViewModel getViewModel() {
        return (PdfViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onPageCountChanged(int i, int i2) {
        Logger.INSTANCE.debug("page:" + i + ",pageCount:" + i2);
        // i is the new page index, which is kept. i2 is the page count, which is only logged.
        this.page = i;
    }

    @Override
    public void loadComplete(int i) {
        Logger.INSTANCE.debug("loadComplete");
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    public final void displayDocument(TextView textView, PDFView pDFView, String str, Uri uri) {
        // The animated loading icon goes into the dialog before it is shown.
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_read_loading)).into(getLoadingBinding().ivIcon);
        Window window = getLoadingDialog().getWindow();
        if (window != null) {
            // The loading dialog does not dim the screen behind it.
            window.setDimAmount(0.0f);
        }
        if (!getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
        // Both observers use this activity as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        getViewModel().getErrorLiveData().observe(this, exc -> onLoadError(this, exc));
        getViewModel().getStatus().observe(this, num -> onDocumentStatus(this, textView, pDFView, str, uri, num));
        // The answer arrives through the status LiveData observed above, not as a return value.
        getViewModel().isEncrypted(this, str, uri, null);
    }

    public final void setPage(int i) {
        this.page = i;
    }

    public final void showDocumentInfo(TextView textView, PDFView pDFView, String str, Uri uri) {
        // Path and Uri are handled independently. If both are non-null, both are loaded into the
        // same view, the Uri last.
        if (str != null) {
            if (textView != null) {
                textView.setText(MediaFileUtils.INSTANCE.getBaseName(str));
            }
            // Mask 4 selects the default start page 0.
            displayFromPath$default(this, pDFView, str, 0, 4, null);
        }
        if (uri != null) {
            if (textView != null) {
                textView.setText(FileHelper.Companion.getInstance().getFileName(uri));
            }
            displayFromUri$default(this, pDFView, uri, 0, 4, null);
        }
    }

    @Override
    public void onPageLoadError(int i, Throwable th) {
        // A failed page is only logged. No toast is shown and the dialog is not touched.
        Logger.INSTANCE.debug("Cannot load page " + i);
    }
}
