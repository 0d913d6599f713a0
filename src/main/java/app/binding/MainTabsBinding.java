/*
 * Holds typed references to a screen with a content frame and three tabs, each tab a LinearLayout
 * with an image and a label. The constructor passes the component, root and observed-field count
 * to ViewDataBinding, then stores the frame, the three tab containers, their labels and a divider
 * view in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final LinearLayout llHome;
    public final LinearLayout llSettings;
    public final LinearLayout llTool;
    public final TextView tvHome;
    public final TextView tvSettings;
    public final TextView tvTool;
    public final View divider;

    public MainTabsBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout flContainer, ImageView ivHome, ImageView ivSettings, ImageView ivTool, LinearLayout llBottom, LinearLayout llHome, LinearLayout llSettings, LinearLayout llTool, TextView tvHome, TextView tvSettings, TextView tvTool, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.flContainer = flContainer;
        this.llHome = llHome;
        this.llSettings = llSettings;
        this.llTool = llTool;
        this.tvHome = tvHome;
        this.tvSettings = tvSettings;
        this.tvTool = tvTool;
        this.divider = divider;
    }
}
