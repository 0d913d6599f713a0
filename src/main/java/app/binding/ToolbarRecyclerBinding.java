/*
 * Holds typed references to a back image, a RecyclerView and a Toolbar. The constructor sets each
 * once, after ViewDataBinding receives the binding component, root view and observed-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivBack, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
