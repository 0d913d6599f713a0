/*
 * Adapts PdfSplitSuccessActivity.rename(int) into a Kotlin one-argument function for the adapter.
 * invoke unboxes the Number it is given, passes it through renameFromCallback on the stored
 * activity, and returns Unit.
 */
package com.sysalor.pdf.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to PdfSplitSuccessActivity.rename(int), used as the adapter's click callback
public final class RenameFunctionRef extends FunctionReferenceImpl implements Function1 {

    public RenameFunctionRef(Object receiver) {
        super(1, receiver, PdfSplitSuccessActivity.class, "rename", "rename(I)V", 0);
    }

    public final void renameAt(int position) {
        PdfSplitSuccessActivity.renameFromCallback((PdfSplitSuccessActivity) receiver, position);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; anything else fails the cast.
        renameAt(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
