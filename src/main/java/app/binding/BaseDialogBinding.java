/*
 * Keeps typed references to the views of a two-button dialog layout: two buttons, three image
 * views, four text views and four plain views. The constructor passes the binding component, root
 * view and observed-field count up to ViewDataBinding first, then copies each supplied view into
 * the public final field of the same name, so every reference is fixed for the life of the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnOk;
    public final ImageView ivIconTop;
    public final ImageView ivIconMiddle;
    public final ImageView ivIconBottom;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvSubtitle;
    public final TextView tvExtra;
    public final View viewLine;
    public final View divider;
     public final View viewTop;
    public final View viewBottom;
    /**
     * Views are matched by position: several parameters share a type, so swapping two of them
     * still compiles but points a field at the wrong view.
     */
    public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button btnCancel, Button btnOk, ImageView ivIconTop,
                                 ImageView ivIconMiddle, ImageView ivIconBottom, ImageView  ivExtra,
                                 TextView tvTitle, TextView tvContent, TextView tvSubtitle,
                                 TextView tvExtra, TextView tvHint, View viewLine,
                                 View divider, View viewTop, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivIconTop = ivIconTop;
        this.ivIconMiddle = ivIconMiddle;
        this.ivIconBottom = ivIconBottom;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvSubtitle = tvSubtitle;
        this.tvExtra = tvExtra;
        this.viewLine = viewLine;
        this.divider = divider;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
    }
}
