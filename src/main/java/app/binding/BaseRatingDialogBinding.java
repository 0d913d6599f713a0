/*
 * Holds typed references to a rating dialog's views: two buttons, a constraint Group, one image,
 * five star images, one more star image, two text views and two plain views. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRatingDialogBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    public final Group ratingGroup;
    public final ImageView ivRateIcon;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView ivStarLight;
    public final TextView contentText;
    public final TextView tvTitle;
    public final View view;
    public final View viewLine;

    /**
     * Parameter names differ from field names: btnCancel becomes negativeButton, btnOk becomes
     * positiveButton, group becomes ratingGroup, ivStar becomes ivRateIcon and tvContent becomes
     * contentText.
     */
    public BaseRatingDialogBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnOk, Group group, ImageView ivStar, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, ImageView ivStarLight, TextView tvContent, TextView tvTitle, View view, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = btnCancel;
        this.positiveButton = btnOk;
        this.ratingGroup = group;
        this.ivRateIcon = ivStar;
        this.star1 = ivStar1;
        this.star2 = ivStar2;
        this.star3 = ivStar3;
        this.star4 = ivStar4;
        this.star5 = ivStar5;
        this.ivStarLight = ivStarLight;
        this.contentText = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewLine = viewLine;
    }
}
