package com.sysalor.pdf.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

import tg.a_2;
import tg.c_2;

import xe.j_2;

public abstract class BaseDialog extends BasePopupWindow {
    public final Context context;
    public Animation exitAnimation;
    public Animation intoAnimation;

    /**
     * The layout is inflated and initViews() is called inside this constructor, so subclass
     * overrides run before subclass fields are initialized.
     */
    public BaseDialog(Context context) {
        super(context);
        j_2.e(context, "context");
        this.context = context;
        Animation animation = c_2.a().b(a_2.q).c(tg.f_2.t).g();
        this.intoAnimation = animation;


        Animation animation1 = c_2.a().b(a_2.r).e();

        this.exitAnimation = animation1;
        // The content view must be set before initViews(), which looks up views in it.
        m0(s(getLayoutId()));
        initViews();
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    @Override
    public void d0(View contentView) {
        j_2.e(contentView, "contentView");
        super.d0(contentView);
    }

    // Dismisses on the main thread, only while the hosting activity is not finishing.
    @Override
    public void y0() {
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    Context context = getContext();
                    // Both checks read the same field. If the context is not an Activity, the
                    // dialog is never dismissed through this method.
                    if (this.context instanceof Activity &&
                            !((Activity) context)
                                    .isFinishing()) {
                        BaseDialog.super.y0();
                    }
                });
    }

    /**
     * Only affects the animations held at the time of the call. Animations set later through the
     * setters keep their own durations.
     */
    public final void setAnimationDuration() {
        this.intoAnimation.setDuration(10L);
        this.exitAnimation.setDuration(10L);
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setExitAnimation(Animation animation) {
        j_2.e(animation, "animation");
        this.exitAnimation = animation;
    }

    public final void setIntoAnimation(Animation animation) {
        j_2.e(animation, "animation");
        this.intoAnimation = animation;
    }

    @Override
    public Animation L() {
        Animation animation = this.exitAnimation;
        j_2.d(animation, "exitAnimation");
        return animation;
    }

    @Override
    public Animation P() {
        Animation animation = this.intoAnimation;
        j_2.d(animation, "intoAnimation");
        return animation;
    }
}
