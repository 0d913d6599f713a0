package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the rating dialog's five stars, highlight star, group, texts and buttons for subclasses.
 */
public abstract class BaseRatingDialogBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnOk;
    public final Group group;
    public final ImageView ivStar;
    public final ImageView ivStar1;
    public final ImageView ivStar2;
    public final ImageView ivStar3;
    public final ImageView ivStar4;
    public final ImageView ivStar5;
    public final ImageView ivStarLight;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final View view;
    public final View viewLine;

    /**
     * Every view is kept as a field. Several parameters share a type, so the order must match the
     * subclass call: a swapped ImageView still compiles.
     */
    public BaseRatingDialogBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnOk, Group group, ImageView ivStar, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, ImageView ivStarLight, TextView tvContent, TextView tvTitle, View view, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.group = group;
        this.ivStar = ivStar;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.ivStarLight = ivStarLight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewLine = viewLine;
    }
}
