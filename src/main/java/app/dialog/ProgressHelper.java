/*
 * Shows a single app-wide loading dialog and dismisses it, tracked through one static reference.
 * show always calls dismiss first, so a dialog that is still showing is closed before a new one
 * takes its place.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class ProgressHelper {
    public static final ProgressHelper INSTANCE = new ProgressHelper();
    /**
     * Only the latest dialog is tracked; show dismisses an earlier one before replacing the
     * reference.
     */
    public static ProgressDialog dialog = null;

    public final void dismiss() {
        ProgressDialog progressDialog = dialog;
        boolean showing = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            showing = true;
        }
        // A dialog that exists but is not showing is neither dismissed nor cleared here, so the
        // reference stays set.
        if (showing) {
            try {
                ProgressDialog current = dialog;
                if (current != null) {
                    current.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reference is cleared even if dismiss threw, so a later call does not touch the
            // same dialog again.
            dialog = null;
        }
    }

    public final void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "curActivity");
        dismiss();
        try {
            // If ProgressDialog.show throws, the exception is ignored and dialog keeps the value
            // it had after the dismiss above.
            dialog = ProgressDialog.show(activity, "", activity.getString(R.string.loading));
        } catch (Exception e) {
        }
    }
}
