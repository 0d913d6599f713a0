/*
 * Types the views of the permission request dialog and inflates its layout. The constructor gives
 * the component, root and observed-field count to ViewDataBinding, then stores the two buttons,
 * the content text and two plain views in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class DialogRequestPermissionBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnOk;
    public final View divider;
    public final TextView tvContent;
    public final View viewLine;

    public DialogRequestPermissionBinding(Object bindingComponent, View view, int localFieldCount, Button btnCancel, Button btnOk, ImageView ivTop, TextView tvContent, TextView tvTitle, View divider, View viewLine) {
        super(bindingComponent, view, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.divider = divider;
        this.viewLine = viewLine;
    }

    public static DialogRequestPermissionBinding inflate(LayoutInflater inflater) {
        // getDefaultComponent returns null unless an app-wide component was set through
        // DataBindingUtil; that value is passed through unchanged.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRequestPermissionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The view is inflated without a parent and left unattached, so the caller must place the
        // root. The cast relies on the binding mapper building a subclass of this type for
        // dialog_request_permission.
        return (DialogRequestPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_permission, null, false, bindingComponent);
    }
}
