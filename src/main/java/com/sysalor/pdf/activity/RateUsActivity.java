/*
 * Shows a two-step rating prompt as a full-width window. showIfNeeded limits how often the first
 * step appears, using a date and a counter stored in AppPreferences. Any button on the first step
 * relaunches this activity as the second step, with isSecond set to true and isCancel recording
 * whether the negative button was pressed. On the second step, the cancel variant's positive
 * button opens FeedbackActivity, while the rating variant opens the store only for five stars.
 * Once the store is opened, showIfNeeded stops showing the prompt.
 */
package com.sysalor.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysalor.common.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.BaseRatingDialogBinding;

import app.core.AppPreferences;
import app.core.DateUtils;
import app.core.ImageLoader;

import app.util.Analytics;

import config.RemoteConfigManager;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import x3.ViewExtensions;

public final class RateUsActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer(this, R.layout.activity_rate_us));
    /**
     * Read from the "from" extra. It is only passed along when the first step relaunches the
     * second.
     */
    public int fromSource;
    /**
     * True when the second step follows a negative tap on the first, which selects the feedback
     * variant.
     */
    public boolean isCancel;
    /**
     * False for the first step and true for the second. Together with isCancel it picks both the
     * layout text and what the buttons do.
     */
    public boolean isSecond;

    /** Static form of Companion.showIfNeeded, for Kotlin callers. */
    public static final boolean showIfNeeded(Context context, int fromSource) {
        return Companion.showIfNeeded(context, fromSource);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Bridge for default arguments. Bits 2, 4 and 8 of the mask replace fromSource, isSecond
         * and isCancel with 0, false and false. For example, a mask of 12 keeps the given
         * fromSource but clears both flags.
         */
        public static void startWithDefaults$default(Companion companion, Context context, int i, boolean z, boolean z2, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                i = 0;
            }
            if ((i2 & 4) != 0) {
                z = false;
            }
            if ((i2 & 8) != 0) {
                z2 = false;
            }
            companion.start(context, i, z, z2);
        }

        public final void start(Context context, int fromSource, boolean isSecond, boolean isCancel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, RateUsActivity.class);
            Bundle bundle = new Bundle();
            // These keys must match the ones onCreate reads back.
            bundle.putInt("from", fromSource);
            bundle.putBoolean("isCancel", isCancel);
            bundle.putBoolean("isSecond", isSecond);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /** Shows the dialog at most every other call per day, until the user has gone to the store. */
        public final boolean showIfNeeded(Context context, int fromSource) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppPreferences appPrefs = AppPreferences.instance;
            // Once the user has been sent to the store, the prompt never shows again.
            if (appPrefs.isFiveStarSubmitted()) {
                return false;
            }
            String fiveStarTime = appPrefs.getFiveStarTime();
            DateUtils dateUtils = DateUtils.instance;
            // A new day records today's date and falls through to show the prompt. On the same
            // day, a counter of 0 becomes 1 and the prompt is hidden, while a counter of 1 resets
            // to 0 and the prompt shows. So successive calls on one day show, hide, show, hide.
            if (!Intrinsics.areEqual(fiveStarTime, dateUtils.getTodayDate())) {
                appPrefs.setFiveStarTime(dateUtils.getTodayDate());
            } else if (appPrefs.getFiveStarNum() != 1) {
                appPrefs.setFiveStarNum(1);
                return false;
            }
            // Resetting the counter to 0 makes the next same-day call take the hide branch.
            appPrefs.setFiveStarNum(0);
            start(context, fromSource, false, false);
            return true;
        }
    }

    /** Inflates the layout as the content view and binds it to the activity's lifecycle. */
    public static final class BindingInitializer extends Lambda implements Function0 {
        public final ComponentActivity activity;
        public final int layoutId;

        public BindingInitializer(ComponentActivity activity, int layoutId) {
            super(0);
            this.activity = activity;
            this.layoutId = layoutId;
        }

        @Override
        public final ViewDataBinding invoke() {
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
            binding.setLifecycleOwner(activity);
            return binding;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is missing, so the field keeps its current value only when
        // the whole extras bundle is null.
        Integer from = extras == null ? null : Integer.valueOf(extras.getInt("from"));
        this.fromSource = from == null ? this.fromSource : from.intValue();
        Boolean secondExtra = extras == null ? null : Boolean.valueOf(extras.getBoolean("isSecond"));
        this.isSecond = secondExtra == null ? this.isSecond : secondExtra.booleanValue();
        Boolean cancelExtra = extras == null ? null : Boolean.valueOf(extras.getBoolean("isCancel"));
        this.isCancel = cancelExtra == null ? this.isCancel : cancelExtra.booleanValue();
        Logger.INSTANCE.d("isSecond:" + this.isSecond + ",isCancel:" + this.isCancel);
        // Picks one of three text sets: the cancel follow-up, the star rating follow-up, or the
        // first prompt.
        if (this.isSecond) {
            if (this.isCancel) {
                getBinding().contentText.setText(R.string.rate_us_cancel_content);
                getBinding().negativeButton.setText(R.string.rate_us_cancel_cancel);
                getBinding().positiveButton.setText(R.string.rate_us_cancel_ok);
            } else {
                getBinding().contentText.setText(R.string.rate_us_ok_des);
                getBinding().ivStarLight.setVisibility(View.VISIBLE);
                getBinding().ivRateIcon.setVisibility(View.GONE);
                getBinding().ratingGroup.setVisibility(View.VISIBLE);
                // Chooses between two five-star drawables using the remote config's RTL flag.
                int resId = RemoteConfigManager.instance.getConfig().isRtlLanguage() ? R.drawable.ic_set_five_star_2 : R.drawable.ic_set_five_star_1;
                ImageLoader imageLoader = ImageLoader.instance;
                ImageView imageView = getBinding().ivStarLight;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivStarLight");
                // A mask of 8 replaces the passed false with the loader's own default for that
                // fourth argument.
                ImageLoader.load$default(imageLoader, this, resId, imageView, false, 8, null);
                getBinding().negativeButton.setText(R.string.not_now);
                getBinding().positiveButton.setText(R.string.submit);
            }
        } else {
            // The display event is logged only for the first step, so each prompt counts once.
            Analytics.logEvent$default(Analytics.instance, "五星弹窗展示", null, 2, null);
            getBinding().contentText.setText(R.string.rate_us_content);
            getBinding().negativeButton.setText(R.string.rate_us_cancel);
            getBinding().positiveButton.setText(R.string.rate_us_ok);
        }
        // Each star passes its zero-based index, from 0 for star1 up to 4 for star5.
        getBinding().star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RateUsActivity.onCreate$lambda$0(RateUsActivity.this, view);
            }
        });
        getBinding().star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RateUsActivity.onCreate$lambda$1(RateUsActivity.this, view);
            }
        });
        getBinding().star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RateUsActivity.onCreate$lambda$2(RateUsActivity.this, view);
            }
        });
        getBinding().star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RateUsActivity.onCreate$lambda$3(RateUsActivity.this, view);
            }
        });
        getBinding().star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RateUsActivity.onCreate$lambda$4(RateUsActivity.this, view);
            }
        });
        final class NegativeClick extends Lambda implements Function1 {
            public NegativeClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RateUsActivity.this.onRateButtonClicked(true);
            }
        }
        // The negative button passes true and the positive button passes false to
        // onRateButtonClicked.
        ViewExtensions.setSafeClickListener$default(getBinding().negativeButton, 0L, new NegativeClick(), 1, null);
        final class PositiveClick extends Lambda implements Function1 {
            public PositiveClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RateUsActivity.this.onRateButtonClicked(false);
            }
        }
        ViewExtensions.setSafeClickListener$default(getBinding().positiveButton, 0L, new PositiveClick(), 1, null);
        // The window spans the full width with the height fitting its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static final void onCreate$lambda$0(RateUsActivity rateUsActivity, View view) {
        Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
        rateUsActivity.setStarSelection(0);
    }

    public static final void onCreate$lambda$1(RateUsActivity rateUsActivity, View view) {
        Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
        rateUsActivity.setStarSelection(1);
    }

    public static final void onCreate$lambda$2(RateUsActivity rateUsActivity, View view) {
        Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
        rateUsActivity.setStarSelection(2);
    }

    public static final void onCreate$lambda$3(RateUsActivity rateUsActivity, View view) {
        Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
        rateUsActivity.setStarSelection(3);
    }

    public static final void onCreate$lambda$4(RateUsActivity rateUsActivity, View view) {
        Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
        rateUsActivity.setStarSelection(4);
    }

    /**
     * Selects every star up to and including the given index. For example, 2 selects star1 through
     * star3 and clears star4 and star5.
     */
    public final void setStarSelection(int star) {
        getBinding().star1.setSelected(star >= 0);
        getBinding().star2.setSelected(star >= 1);
        getBinding().star3.setSelected(star >= 2);
        getBinding().star4.setSelected(star >= 3);
        getBinding().star5.setSelected(star >= 4);
    }

    /**
     * The first call inflates the layout and sets it as the content view.
     */
    public final BaseRatingDialogBinding getBinding() {
        return (BaseRatingDialogBinding) this.binding$delegate.getValue();
    }

    /** On the first dialog any button opens the second one; on the second the positive button acts on the choice. */
    public final void onRateButtonClicked(boolean isNegative) {
        int stars;
        // On the second step a negative tap does nothing here and falls through to the final
        // finish.
        if (this.isSecond) {
            if (!isNegative) {
                if (this.isCancel) {
                    startActivity(new Intent(this, FeedbackActivity.class));
                } else {
                    // The check runs from star5 downward, so the result is the highest selected
                    // star. Because setStarSelection fills every star up to the tapped one, this
                    // equals the tapped count, and it is 0 when no star was tapped.
                    if (getBinding().star5.isSelected()) {
                        stars = 5;
                    } else if (getBinding().star4.isSelected()) {
                        stars = 4;
                    } else if (getBinding().star3.isSelected()) {
                        stars = 3;
                    } else if (getBinding().star2.isSelected()) {
                        stars = 2;
                    } else {
                        stars = getBinding().star1.isSelected() ? 1 : 0;
                    }
                    // A positive tap with no star selected logs nothing. Otherwise the event name
                    // buckets the rating as either 5 or 1-4.
                    if (stars > 0) {
                        Analytics analytics = Analytics.instance;
                        StringBuilder sb = new StringBuilder();
                        sb.append("五星弹窗");
                        sb.append(stars == 5 ? "5" : "1-4");
                        sb.append("星次数");
                        Analytics.logEvent$default(analytics, sb.toString(), null, 2, null);
                    }
                    // Only a five-star rating leads to the store. Lower ratings just close the
                    // dialog.
                    if (getBinding().star5.isSelected()) {
                        openStore();
                    } else {
                        finish();
                    }
                }
            }
        } else {
            // The first step relaunches this activity as the second step, passing the tapped
            // button as isCancel so that a negative tap leads to the feedback variant.
            Companion.start(this, this.fromSource, true, isNegative);
        }
        // Runs on every path, even after starting another screen, so the dialog does not stay on
        // the back stack.
        finish();
    }

    public final boolean isPlayStoreInstalled() {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The flag
            // widens the lookup to include disabled components.
            getPackageManager().getPackageInfo("com.android.vending", PackageManager.MATCH_DISABLED_COMPONENTS);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    public final void openStore() {
        String url;
        // Set before launching, so showIfNeeded returns false from now on even if no app handles
        // the intent.
        AppPreferences.instance.setFiveStarSubmitted(true);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With the store app present, the https details address is sent explicitly to its browser
        // activity. Otherwise the market: scheme is left to whichever app resolves it.
        if (isPlayStoreInstalled()) {
            url = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", getPackageName());
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        } else {
            url = Intrinsics.stringPlus("market://details?id=", getPackageName());
        }
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
