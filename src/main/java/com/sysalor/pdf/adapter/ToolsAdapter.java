package com.sysalor.pdf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.sysalor.pdf.activity.PdfSelectActivity;
import com.sysalor.pdf.activity.QrCodeActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import app.ads.manager.ToolAdManager;
import bean.ToolItem;
import app.util.Analytics;
import app.binding.IconTextBinding;
import ext.ViewExtensions;
import app.image.PermissionHelper;
import app.launcher.PermissionLauncher;

import le.u_2;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import we.l_2;
import we.p_2;

import xe.j_2;
import xe.k_2;

/**
 * Tool grid. A tap logs the item's event, then routes by the item's target.
 */
public final class ToolsAdapter extends BaseQuickAdapter<ToolItem, BaseDataBindingHolder<IconTextBinding>> {
    
    public final p_2<Integer, Class<?>, u_2> callBack;
    public final PermissionLauncher launcher;

    public ToolsAdapter(PermissionLauncher launcher, p_2<? super Integer, ? super Class<?>, u_2> callBack) {
        super(
                R.layout.item_tools,
                null,
                2,
                null
        );
        
        j_2.e(launcher, "launcher");
        j_2.e(callBack, "callBack");
        this.launcher = launcher;
        this.callBack = (p_2<Integer, Class<?>, u_2>) (p_2) callBack;
    }

    @Override
    public void convert(BaseDataBindingHolder<IconTextBinding> baseDataBindingHolder, ToolItem item) {
        IconTextBinding iconTextBinding = baseDataBindingHolder.getDataBinding();
        if (iconTextBinding == null) {
            return;
        }

        iconTextBinding.ivIcon.setImageResource(item.getIcon());
        iconTextBinding.tvText.setText(item.getTitle());

        ViewExtensions.clickWithTrigger(
                iconTextBinding.rootView,
                0L,
                new ToolClick(baseDataBindingHolder, item),
                1,
                null);
        iconTextBinding.j();
    }

    public final void handleItem(
            int index,
            ToolItem item
    ) {
        if (!(item.getEvent().length() == 0)) {
            Analytics.trackEvent(
                    Analytics.instance,
                    item.getEvent(),
                    null,
                    2,
                    null
            );
        }

        // No target means the PDF picker for this tool. The picker only starts after storage
        // permission is granted, and it receives the row position.
        if (item.getTarget() == null) {
            ToolsAdapter adapter = this;
            PermissionHelper.instance.requestStoragePermission(
                    getContext(),
                    launcher,
                    () -> launchSelect(adapter, index)
            );
        } else if (j_2.a(item.getTarget(), MatisseActivity.class) ||
                j_2.a(item.getTarget(), QrCodeActivity.class)
        ) {
            callBack.b(index, item.getTarget());
        } else {
            getContext().startActivity(new Intent(getContext(), item.getTarget()));
        }

        ToolsAdapter adapter = this;
        // Queued about one frame later (16 ms) on the main thread, after every branch, including
        // while a permission request is still pending.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> refreshAfterClick(adapter),
                16L
        );
    }

    private final class ToolClick extends k_2 implements l_2 {
        private final BaseDataBindingHolder holder;
        private final ToolItem item;

        public ToolClick(BaseDataBindingHolder holder, ToolItem item) {
            super(1);
            this.holder = holder;
            this.item = item;
        }

        @Override
        public Object a(Object p1) {
            onClick((ConstraintLayout) p1);
            return u_2.a;
        }

        public final void onClick(ConstraintLayout it) {
            j_2.e(it, "it");
            handleItem(
                    holder.getLayoutPosition(),
                    item
            );
        }
    }

    public static final void launchSelect(
            ToolsAdapter adapter,
            int index
    ) {
        j_2.e(adapter, "adapter");
        PdfSelectActivity.launcher.start(adapter.getContext(), index);
    }

    public static final void refreshAfterClick(ToolsAdapter adapter) {
        j_2.e(adapter, "adapter");
        // Casts the context to Activity, so the adapter must be attached to one.
        ToolAdManager.INSTANCE.showAd((Activity) adapter.getContext());
    }
}
