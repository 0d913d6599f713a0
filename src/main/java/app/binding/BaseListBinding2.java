/*
 * Holds typed references to the views of a layout built around a RecyclerView: frame and relative
 * containers, images, an action button, a content row and two CheckedTextViews. The only behaviour
 * is the constructor, which hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores each supplied view in a public final field that callers read
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding2 extends ViewDataBinding {
    public final FrameLayout flTop;
    public final FrameLayout flBottom;
    public final ImageView ivIcon;
    public final Button btnAction;
    public final FrameLayout flLeft;
    public final FrameLayout flRight;
    public final ImageView ivStart;
    public final ImageView ivEnd;
    public final LinearLayout llContent;
    public final RelativeLayout rlLeft;
    public final RelativeLayout rlRight;
    public final RecyclerView recyclerView;
    public final CheckedTextView cbFirst;
    public final CheckedTextView cbSecond;
    /**
     * Arguments are matched by position, not by type: two FrameLayouts come before the icon and
     * button and two after, so out-of-order arguments would leave flTop, flBottom, flLeft and
     * flRight pointing at the wrong frames.
     */
    public BaseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout flTop, FrameLayout flBottom, ImageView ivIcon, Button btnAction,
                                 FrameLayout flLeft, FrameLayout flRight, ImageView ivStart, ImageView ivEnd,
                                 LinearLayout llContent, RelativeLayout rlLeft, RelativeLayout rlRight,
                                 RecyclerView recyclerView, CheckedTextView cbFirst, TextView cbThird,
                                 Toolbar toolbar, CheckedTextView cbSecond, CheckedTextView tvContn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
        this.flBottom = flBottom;
        this.ivIcon = ivIcon;
        this.btnAction = btnAction;
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.llContent = llContent;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.recyclerView = recyclerView;
        this.cbFirst = cbFirst;
        this.cbSecond = cbSecond;
    }
}
