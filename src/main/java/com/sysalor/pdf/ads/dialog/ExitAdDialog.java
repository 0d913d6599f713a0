/*
 * Exit confirmation popup with a quit button and an ad container. Once the popup is on screen,
 * ExitAdManager fills the container. Tapping quit tells the exit listener and then asks
 * ExitAdManager to refresh.
 */
package com.sysalor.pdf.ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ads.manager.ExitAdManager;

import com.sysalor.pdf.base.BaseDialog;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import adcallback.ExitListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAdDialog extends BaseDialog {
    /**
     * Optional; when it is unset, quit only triggers the refresh.
     */
    public ExitListener exitListener;

    public ExitAdDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The listener is notified before the refresh, so its exit handling starts first.
     */
    public static final void onQuitClicked(ExitAdDialog this$0, View view) {
        ExitListener exitListener = this$0.exitListener;
        if (exitListener != null)
            exitListener.onExit();
        ExitAdManager.INSTANCE.refresh();
    }

    public static final void showAdInContainer(ExitAdDialog this$0) {
        ExitAdManager exitAdManager = ExitAdManager.INSTANCE;
        // The cast holds only when the dialog was built with an Activity, which BaseDialog also
        // requires before it will show.
        Activity activity = (Activity) this$0.getContext();
        View findViewById = this$0.findViewById(R.id.adContianer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.adContianer)");
        exitAdManager.showAd(activity, (ViewGroup) findViewById);
    }

    @Override
    public void initViews() {
        setPopupGravity(Gravity.CENTER);
        ExitAdDialog this$0 = this;
        ((Button) findViewById(R.id.btnQuit))

                .setOnClickListener(view -> onQuitClicked(this$0, view));
        // Filling the container when the popup is shown, not in initViews, puts the ad into a view
        // that is already displayed.
        setOnPopupWindowShowListener(() -> showAdInContainer(this$0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_ad;
    }

    public final void setExitListener(ExitListener exitListener) {
        Intrinsics.checkNotNullParameter(exitListener, "listener");
        this.exitListener = exitListener;
    }
}
