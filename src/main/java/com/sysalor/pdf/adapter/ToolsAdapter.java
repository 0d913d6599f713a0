/*
 * Binds tool tiles (icon and title) and, on tap, runs handleItem with the tile's layout position
 * and item. handleItem logs the tool's event, then either requests storage permission and opens
 * the PDF selection screen, passes MatisseActivity or QrCodeActivity targets to the host's
 * callBack, or starts the target Activity directly. After any tap a tool ad is posted to the main
 * looper to show shortly afterwards.
 */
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
import x3.ViewExtensions;
import app.image.PermissionHelper;
import app.launcher.PermissionLauncher;

import kotlin.Unit;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolsAdapter extends BaseQuickAdapter<ToolItem, BaseDataBindingHolder<IconTextBinding>> {
    
    /**
     * Receives the tile position and target class for the two targets the host must launch itself.
     */
    public final Function2<Integer, Class<?>, Unit> callBack;
    public final PermissionLauncher launcher;

    public ToolsAdapter(PermissionLauncher launcher, Function2<? super Integer, ? super Class<?>, Unit> callBack) {
        super(
                R.layout.item_tools
        );
        
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.launcher = launcher;
        this.callBack = (Function2<Integer, Class<?>, Unit>) (Function2) callBack;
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
        iconTextBinding.executePendingBindings();
    }

    /**
     * index is the tile's layout position, so it depends on the tile order in the list. For items
     * without a target it becomes the argument to PdfSelectActivity.start.
     */
    public final void handleItem(
            int index,
            ToolItem item
    ) {
        if (!(item.getEvent().length() == 0)) {
            Analytics.logEvent$default(
                    Analytics.instance,
                    item.getEvent(),
                    null,
                    2,
                    null
            );
        }

        // No target means a PDF tool: the selection screen only opens through the callback given
        // to requestStoragePermission.
        if (item.getTarget() == null) {
            ToolsAdapter adapter = this;
            PermissionHelper.instance.requestStoragePermission(
                    getContext(),
                    launcher,
                    () -> launchSelect(adapter, index)
            );
        } else if (Intrinsics.areEqual(item.getTarget(), MatisseActivity.class) ||
                Intrinsics.areEqual(item.getTarget(), QrCodeActivity.class)
        ) {
            callBack.invoke(index, item.getTarget());
        } else {
            getContext().startActivity(new Intent(getContext(), item.getTarget()));
        }

        ToolsAdapter adapter = this;
        // The ad request is posted after the navigation above has been started, so it runs on a
        // later main-thread turn rather than inside the click.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> showToolAdAfterClick(adapter),
                16L
        );
    }

    private final class ToolClick extends Lambda<Unit> implements Function1<Object, Unit> {
        private final BaseDataBindingHolder holder;
        private final ToolItem item;

        public ToolClick(BaseDataBindingHolder holder, ToolItem item) {
            super(1);
            this.holder = holder;
            this.item = item;
        }

        @Override
        public Unit invoke(Object p1) {
            onClick((ConstraintLayout) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(ConstraintLayout it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Uses the holder's current layout position at tap time rather than the position at
            // bind time.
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
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        PdfSelectActivity.Companion.start(adapter.getContext(), index);
    }

    public static final void showToolAdAfterClick(ToolsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Requires the adapter's context to be an Activity, or the cast throws ClassCastException.
        ToolAdManager.INSTANCE.showAd((Activity) adapter.getContext());
    }
}
