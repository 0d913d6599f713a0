/*
 * Stand-in for the maker's PDF renderer view (com.sysalor.pdfviewer.PDFView); plain, it draws no pages:
 * load() opens the file or content uri, counts its pages with iText 5 and calls the listeners set on it.
 */
package com.sysalor.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.itextpdf.text.pdf.PdfReader;
import com.sysalor.pdfviewer.listener.OnErrorListener;
import com.sysalor.pdfviewer.listener.OnLoadCompleteListener;
import com.sysalor.pdfviewer.listener.OnPageChangeListener;
import com.sysalor.pdfviewer.listener.OnPageErrorListener;
import com.sysalor.pdfviewer.scroll.DefaultScrollHandle;
import com.sysalor.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean nightMode;
    private int pageCount;
    private int loadCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new PdfReader(file.getAbsolutePath()));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return new PdfReader(in);
            }
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The mode is only stored and read back by isNightMode; since no page is drawn, it changes
     * nothing on screen, unlike the real view.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    private interface DocumentSource {
        PdfReader open() throws IOException;
    }

    public final class Configurator {
        private final DocumentSource source;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** Pages are never rendered here, so no page fails and this listener is not called. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /**
         * The argument is ignored, as are those of the scroll handle, spacing, fit policy and
         * swipe options below, because no page is laid out here; the real view draws its pages.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy fitPolicy) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        /**
         * Opens the document off the main thread, as the real view does; a later load() on this view
         * supersedes this one. On the main thread a failure then goes to the error listener, else the
         * page count to the load and page listeners.
         */
        public void load() {
            final int load = ++loadCount;
            new Thread(() -> {
                Exception error = null;
                int pages = 0;
                PdfReader reader = null;
                try {
                    reader = source.open();
                    pages = reader.getNumberOfPages();
                } catch (Exception e) {
                    error = e;
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }
                final Exception failure = error;
                final int count = pages;
                mainHandler.post(() -> deliver(load, failure, count));
            }, "PDFView-load").start();
        }

        private void deliver(int load, Exception failure, int count) {
            if (load != loadCount) {
                return;
            }
            pageCount = count;
            if (failure != null) {
                if (onErrorListener != null) {
                    onErrorListener.onError(failure);
                }
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(count);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageCountChanged(Math.max(0, Math.min(defaultPage, count - 1)), count);
            }
        }
    }
}
