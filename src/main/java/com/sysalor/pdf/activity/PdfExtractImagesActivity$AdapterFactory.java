/*
 * Supplies a shared, stateless factory whose invoke builds a fresh PdfExtractImagesAdapter. The
 * activity hands INSTANCE to a lazy delegate, so the adapter is created on first use.
 */
package com.sysalor.pdf.activity;

import com.sysalor.pdf.adapter.PdfExtractImagesAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfExtractImagesActivity$AdapterFactory extends Lambda<PdfExtractImagesAdapter>
        implements Function0<PdfExtractImagesAdapter> {
    @Override
    public final PdfExtractImagesAdapter invoke() {
        return new PdfExtractImagesAdapter();
    }

    public static final PdfExtractImagesActivity$AdapterFactory INSTANCE = new PdfExtractImagesActivity$AdapterFactory();

    public PdfExtractImagesActivity$AdapterFactory() {
        super(0);
    }
}
