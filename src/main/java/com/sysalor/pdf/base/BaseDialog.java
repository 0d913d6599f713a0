/*
 * Base class for popups built on BasePopupWindow. The constructor sets up default show and dismiss
 * animations, inflates the subclass layout from getLayoutId, and then calls initViews. Because
 * this happens inside the superclass constructor, subclass fields that are initialised in their
 * own declarations or constructors are not yet set when initViews runs. Showing is always posted
 * to the main thread and is guarded against a finishing activity. The library reads the two
 * animation fields through onCreateShowAnimation and onCreateDismissAnimation.
 */
package com.sysalor.pdf.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public abstract class BaseDialog extends BasePopupWindow {
    public final Context context;
    public Animation exitAnimation;
    public Animation intoAnimation;

    public BaseDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Default show animation: fade in combined with a left-to-right scale.
        Animation animation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).withScale(ScaleConfig.LEFT_TO_RIGHT).toShow();
        this.intoAnimation = animation;


        // Default dismiss animation: fade out only.
        Animation animation1 = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();

        this.exitAnimation = animation1;
        // Both abstract methods are called here, before the subclass constructor body runs, so
        // they must not depend on state that body sets.
        setContentView(createPopupById(getLayoutId()));
        initViews();
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        super.onViewCreated(contentView);
    }

    // Shows on the main thread, only while the hosting activity is not finishing.
    @Override
    public void showPopupWindow() {
        // Posting defers the show to a later message even when called on the main thread, so the
        // finishing check uses the activity state at that time.
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    Context context = getContext();
                    // getContext() is the activity BasePopup found in this context. If the context
                    // is not an Activity, the dialog is never shown through this method.
                    if (this.context instanceof Activity &&
                            !((Activity) context)
                                    .isFinishing()) {
                        BaseDialog.super.showPopupWindow();
                    }
                });
    }

    // The names the screens show a dialog by.
    public final void show() {
        showPopupWindow();
    }

    public final void showDialog() {
        showPopupWindow();
    }

    /**
     * Sets both animations to 10 ms; an animation installed later by a setter keeps its own
     * duration.
     */
    public final void setAnimationDuration() {
        this.intoAnimation.setDuration(10L);
        this.exitAnimation.setDuration(10L);
    }

    /**
     * The library reads this field through onCreateDismissAnimation, so it should be replaced
     * before the popup is dismissed.
     */
    public final void setExitAnimation(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.exitAnimation = animation;
    }

    public final void setIntoAnimation(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.intoAnimation = animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Throws if the field is null; the constructor and the setters never store null.
        Animation animation = this.exitAnimation;
        Intrinsics.checkNotNullExpressionValue(animation, "exitAnimation");
        return animation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = this.intoAnimation;
        Intrinsics.checkNotNullExpressionValue(animation, "intoAnimation");
        return animation;
    }
}
