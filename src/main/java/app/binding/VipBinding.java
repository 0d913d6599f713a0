/*
 * Binds a subscription screen layout to BaseVipBinding's fields, with no data binding. mapBindings
 * walks the root and fills a 17-slot array, with the root in slot 0 and the sixteen ids of
 * sViewsWithIds in slots 1 to 16. The array constructor casts every slot into the base
 * constructor, keeps the root as mRootView and attaches this binding with setRootTag. mDirtyFlags
 * is the only mutable state; invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class VipBinding extends BaseVipBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Some ids, such as ivTopBg, toolBar and llSuccessView, are camel case while others use
     * underscores. Each entry must match the layout's actual id, or its slot stays null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_restore, 4);
        sViewsWithIds.put(R.id.vipTitle, 5);
        sViewsWithIds.put(R.id.tvVipBuyTips, 6);
        sViewsWithIds.put(R.id.vipTitleItem, 7);
        sViewsWithIds.put(R.id.rvVipList, 8);
        sViewsWithIds.put(R.id.layout_sub_1, 9);
        sViewsWithIds.put(R.id.tv_sub_1, 10);
        sViewsWithIds.put(R.id.tv_price_1, 11);
        sViewsWithIds.put(R.id.layout_sub_2, 12);
        sViewsWithIds.put(R.id.tv_sub_2, 13);
        sViewsWithIds.put(R.id.tv_price_2, 14);
        sViewsWithIds.put(R.id.llSuccessView, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 (llSuccessView) becomes llSuccess, slot 8 becomes rvVipList, and slot 4
        // (tv_restore) is cast to Button as tvRestore. Slots 1, 6 and 7 are cast as well, so their
        // views must be an ImageView, a TextView and a LinearLayout.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.LinearLayout) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.appcompat.widget.Toolbar) bindings[2], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[14], (android.widget.Button) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[6], (android.widget.FrameLayout) bindings[5], (android.widget.LinearLayout) bindings[7]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
