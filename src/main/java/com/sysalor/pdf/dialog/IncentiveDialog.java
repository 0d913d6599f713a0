/*
 * Centred popup that offers, for a given type key, either watching an ad or subscribing. On show
 * it starts a countdown of about six seconds whose ticks rewrite the watch-video label; if it runs
 * out, the ad for the type is shown and the popup closes on its own. The close, subscribe and
 * watch buttons share one onClick, and every dismissal cancels the timer through the dismiss
 * listener.
 */
package com.sysalor.pdf.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.manager.ConvertAdManager;
import app.util.Analytics;
import app.util.StatsBootstrap;

import com.sysalor.pdf.activity.GoogleVipActivity;
import com.sysalor.pdf.base.BaseDialog;

import java.util.Objects;

import app.unlock.UnlockKeys;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import razerdp.basepopup.BasePopupWindow;

public final class IncentiveDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Key passed to the ad manager and turned into a subscription code by resolveVipType.
     */
    public final String type;
    public RelativeLayout watchVideoLayout;
    public RelativeLayout becomeVipLayout;
    public ImageView closeView;
    public TextView watchVideoText;
    /**
     * Created by startCountDown during initViews; cancelled by the dismiss listener.
     */
    public CountDownTimer timer;

    public Activity activity;

    public IncentiveDialog(Activity activity, String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    public static final CountDownTimer getTimer(IncentiveDialog dialog) {
        return dialog.timer;
    }

    public static final TextView getWatchVideoText(IncentiveDialog dialog) {
        return dialog.watchVideoText;
    }


    @Override
    public void initViews() {
        setPopupGravity(Gravity.CENTER);
        closeView = (ImageView) findViewById(R.id.ivClose);
        watchVideoLayout = (RelativeLayout) findViewById(R.id.rlWatchVideo);
        becomeVipLayout = (RelativeLayout) findViewById(R.id.rlBecomeVip);
        watchVideoText = (TextView) findViewById(R.id.tvWatchVideo);
        if (watchVideoLayout != null) {
            watchVideoLayout.setOnClickListener(this);
        }
        if (becomeVipLayout != null) {
            becomeVipLayout.setOnClickListener(this);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        // Covers every way out, including the buttons and the timer's own onFinish, so no later
        // tick or automatic ad request can fire after the popup closes.
        setOnDismissListener(new BasePopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                CountDownTimer timer = IncentiveDialog.getTimer(IncentiveDialog.this);
                if (timer != null) {
                    timer.cancel();
                }
            }
        });

        if (watchVideoText != null) {
            // Initial label before the first tick; the timer then overwrites the seconds part.
            watchVideoText.setText(getContext().getResources().getString(R.string.ad_watch_video) + "(5s)");
        }
        startCountDown();
        trackEvent("激励弹窗展示");
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_incentive;
    }

    /**
     * 上报事件
     */
    public final void trackEvent(String event) {
        StatsBootstrap.addProbe(event);
        // The mask 2 leaves the second parameter at its default, so only the event name is
        // supplied.
        Analytics.logEvent$default(Analytics.instance, event, null, 2, null);
    }

    public final void startCountDown() {
        // Six seconds in one-second steps; integer division truncates the remaining time, so 4,300
        // ms left shows as "(4s)".
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                TextView textView = IncentiveDialog.getWatchVideoText(IncentiveDialog.this);
                if (textView != null) {
                    textView.setText(getContext().getResources().getString(R.string.ad_watch_video)+"("+time+"s)");
                }
            }

            @Override
            public void onFinish() {
                ConvertAdManager.INSTANCE.showAd(((Activity) activity), type);
                // The ad is requested before dismiss() runs.
                dismiss();
            }
        }.start();
    }


    /**
     * Maps the merge key to 2, the image-to-PDF key to 1 and the text-extract key to 3; any other
     * type gives -1.
     */
    public final int resolveVipType(String type) {
        if (Objects.equals(type, UnlockKeys.INSTANCE.getMergeKey())) {
            return 2;
        } else if (Objects.equals(type, UnlockKeys.INSTANCE.getImageToPdfKey())) {
            return 1;
        } else if (Objects.equals(type, UnlockKeys.INSTANCE.getTextExtractKey())) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the three known ids reach dismiss(). Any other view returns without it.
        switch (v.getId()) {
            case R.id.ivClose:
                trackEvent("激励弹窗_点击关闭");
                break;
            case R.id.rlBecomeVip:
                trackEvent("激励弹窗_点击订阅");
                // The subscription screen opens with the code for this type, then the popup closes
                // below.
                GoogleVipActivity.Companion.start((activity), resolveVipType(type));
                break;
            case R.id.rlWatchVideo:
                trackEvent("激励弹窗_点击广告");
                // Requests the same ad the countdown would, only earlier; the break then reaches
                // dismiss, which also stops the timer.
                ConvertAdManager.INSTANCE.showAd(((Activity) activity), type);
                break;
            default:
                return;
        }
        dismiss();
    }

    public final Activity getActivity() {
        return activity;
    }

    public final String getType() {
        return type;
    }

}
