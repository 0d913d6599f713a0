/*
 * Maps an integer tool type to an illustration drawable, a title string and a timestamped event
 * key, and builds the modal dialogs that show them. Types 1 to 5 each have their own entries, and
 * every other value falls through to the default entry of each switch. The three switches
 * therefore have to stay in step when a type is added. Dialogs take their content from a data
 * binding and can only be closed by code.
 */
package app.image;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import app.core.DateUtils;

import app.binding.DialogLoadingBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public final class ToolUiHelper {
    /**
     * The static lookups need no instance; createDialog and setToolIcon are instance methods and
     * are reached through this object.
     */
    public static final ToolUiHelper INSTANCE = new ToolUiHelper();

    private ToolUiHelper() {
    }

    /**
     * Any type outside 1 to 5, including 0 or a negative number, gets the convert illustration.
     */
    public static int getToolIcon(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_merge_illustration;
            case 2:
                return R.drawable.ic_split_illustration;
            case 3:
                return R.drawable.ic_compress_illustration;
            case 4:
                return R.drawable.ic_extract_txt_illustration;
            case 5:
                return R.drawable.ic_extract_picture_illustration;
            default:
                return R.drawable.ic_convert_illustration;
        }
    }

    public static int getToolTitle(int type) {
        switch (type) {
            case 1:
                return R.string.tools_merge_pdf;
            case 2:
                return R.string.tools_split_pdf;
            case 3:
                return R.string.tools_compress_pdf;
            case 4:
                return R.string.tools_extract_text;
            case 5:
                return R.string.tools_extract_images;
            default:
                return R.string.tools_images_to_pdf;
        }
    }

    /**
     * Type 3 yields "PDF_COMPRESS_" followed by the compact timestamp, and an unknown type yields
     * "PDF_" followed by it.
     */
    public static String getToolEventKey(int type) {
        String prefix;
        switch (type) {
            case 1:
                prefix = "PDF_MERGE_";
                break;
            case 2:
                prefix = "PDF_SPLIT_";
                break;
            case 3:
                prefix = "PDF_COMPRESS_";
                break;
            case 4:
                prefix = "PDF_TEXT_";
                break;
            case 5:
                prefix = "PDF_IMAGES_";
                break;
            default:
                prefix = "PDF_";
                break;
        }
        // The timestamp is read on each call, so the key is not cached and changes whenever the
        // timestamp does.
        return prefix + DateUtils.INSTANCE.getCompactTimestamp();
    }

    public final Dialog createDialog(Context context, ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The binding's root becomes the dialog's whole content, so that view must not already
        // have a parent.
        Dialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(binding.getRoot())
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(context, R.style…ew(binding.root).create()");
        // Neither back presses nor touches outside close the dialog, so the caller is responsible
        // for dismissing it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, content height; with no window, the default size is kept.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public final void setToolIcon(DialogLoadingBinding binding, int type) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // This uses the same type numbering as getToolIcon, so an unknown type shows the convert
        // illustration.
        binding.ivImage.setImageResource(getToolIcon(type));
    }
}
