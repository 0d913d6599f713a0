/*
 * Binds settings rows (icon, title and, for the version row, the app version) and opens a row's
 * target Activity on tap through SettingItemClickAction. The last row loses its divider and gets a
 * bottom margin resolved lazily from a dimension resource. Every other row has its margin reset to
 * zero. Rows whose item has no target are disabled.
 */
package com.sysalor.pdf.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.SettingItem;
import app.util.DeviceInfo;
import app.binding.IconRowItemBinding;
import x3.ViewExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseDataBindingHolder<IconRowItemBinding>> {

    /**
     * Resolved on the first getBottomMargin call through the adapter's context, so it must only be
     * read once the adapter has a context, as it is during convert. The value is dp_10 in pixels
     * for the current density.
     */
    public final Lazy bottomMargin = LazyKt.lazy(new BottomMarginInit());

    public SettingAdapter() {
        super(
                R.layout.item_setting
        );
    }

    /**
     * Lets SettingItemClickAction reach this adapter's context.
     */
    public static final Context contextOf(SettingAdapter adapter) {
        return adapter.getContext();
    }

    public final int getBottomMargin() {
        return ((Number) this.bottomMargin.getValue()).intValue();
    }

    @Override
    public void convert(BaseDataBindingHolder<IconRowItemBinding> baseDataBindingHolder, SettingItem item) {
        ViewGroup.LayoutParams rootLayoutParams;
        IconRowItemBinding iconRowItemBinding = baseDataBindingHolder.getDataBinding();
        if (iconRowItemBinding == null) {
            return;
        }

        if (item.isLast()) {
            iconRowItemBinding.viewLine.setVisibility(View.GONE);
            rootLayoutParams = iconRowItemBinding.rootView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (rootLayoutParams instanceof ViewGroup.MarginLayoutParams) ?
                    (ViewGroup.MarginLayoutParams) rootLayoutParams :
                    null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = getBottomMargin();
            }
        } else {
            // Recycled views may have been the last row before, so the margin is reset to 0 here
            // or they would keep the extra space.
            rootLayoutParams = iconRowItemBinding.rootView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (rootLayoutParams instanceof ViewGroup.MarginLayoutParams) ?
                    (ViewGroup.MarginLayoutParams) rootLayoutParams :
                    null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = 0;
            }
            iconRowItemBinding.viewLine.setVisibility(View.VISIBLE);
        }

        iconRowItemBinding.ivIcon.setImageResource(item.getIcon());
        iconRowItemBinding.tvText.setText(item.getTitle());

        // The version row is recognised by its title string resource id, not by its position.
        if (item.getTitle() == R.string.setting_version) {
            try {
                iconRowItemBinding.tvVersion.setText(
                        getContext()
                                .getString(
                                        R.string.setting_version_name,
                                        DeviceInfo.INSTANCE.getAppVersion(getContext())
                                )
                );
            } catch (PackageManager.NameNotFoundException e) {
                // On this failure the version text is not set, so tvVersion keeps whatever it
                // held, yet it is still made visible below.
                e.printStackTrace();
            }
            iconRowItemBinding.ivArrow.setVisibility(View.GONE);
            iconRowItemBinding.tvVersion.setVisibility(View.VISIBLE);
        } else {
            iconRowItemBinding.ivArrow.setVisibility(View.VISIBLE);
            iconRowItemBinding.tvVersion.setVisibility(View.GONE);
        }

        ViewExtensions.clickWithTrigger(
                iconRowItemBinding.rootView,
                0L,
                new SettingItemClickAction(item, this),
                1,
                null
        );

        // Rows without a target are disabled; every row still gets a click handler above.
        iconRowItemBinding.rootView.setEnabled(item.getTarget() != null);
        iconRowItemBinding.executePendingBindings();
    }

    private final class BottomMarginInit extends Lambda<Integer> implements Function0<Integer> {
        public BottomMarginInit() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        }
    }
}
