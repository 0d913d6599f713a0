/*
 * Binds a layout with a single image view and lets callers inflate that layout without a parent,
 * getting the result back as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class DialogPdfLoadingBinding extends ViewDataBinding {


    public final ImageView ivIcon;

    public DialogPdfLoadingBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivIcon) {
        super(bindingComponent, view, localFieldCount);

        this.ivIcon = ivIcon;
    }

    /**
     * Delegates to the two-argument overload, so both entry points inflate the same layout in the
     * same way.
     */
    public static DialogPdfLoadingBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPdfLoadingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null root and attachToRoot false, the view is not added anywhere; the caller must
        // place binding.getRoot() itself, for example as a dialog's content.
        return (DialogPdfLoadingBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dialog_pdf_loading,
                null,  // root
                false, // attachToRoot
                bindingComponent
        );
    }


}
