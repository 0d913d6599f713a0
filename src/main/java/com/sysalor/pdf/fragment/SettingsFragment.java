/*
 * Shows the settings screen: a no-ads header and a list of setting rows. onViewCreated wires
 * single-click handlers on the no-ads image and the top layout, and fills a SettingAdapter with
 * six SettingItem rows. Both handlers log an analytics event and open GoogleVipActivity. The data
 * binding comes from a lazy BindingLazyInitializer, so getBinding only works once the fragment has
 * a view. refreshAdState, called from onResume, checks isViewCreated first and then matches the
 * no-ads views to the subscription state.
 */
package com.sysalor.pdf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysalor.common.base.BaseFragment;
import com.sysalor.pdf.activity.FeedbackActivity;
import com.sysalor.pdf.activity.GoogleVipActivity;
import com.sysalor.pdf.activity.LanguageActivity;
import com.sysalor.pdf.activity.PrivacyPolicyActivity;
import com.sysalor.pdf.activity.RateUsActivity;
import com.sysalor.pdf.activity.TeamOfServiceActivity;
import com.sysalor.pdf.adapter.SettingAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import bean.SettingItem;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseCheckListBinding;

import app.billing.SubscriptionConfig;

import x3.ViewExtensions;

import app.util.Analytics;

public final class SettingsFragment extends BaseFragment {
    /**
     * Holds newInstance; the constructor that takes the marker only delegates to the no-argument
     * one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created on the first getBinding call and reused after that; reading it before the view
     * exists throws IllegalStateException from BindingLazyInitializer.
     */
    public final Lazy binding = LazyKt.lazy(new BindingLazyInitializer(this));

    @Override
    public void onResume() {
        // Re-reads the subscription state every time onResume runs, after the superclass work.
        super.onResume();
        refreshAdState();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    public final BaseCheckListBinding getBinding() {
        return (BaseCheckListBinding) binding.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final class NoAdsClickListener extends Lambda implements Function1 {
            public NoAdsClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((ImageView) o);
                return Unit.INSTANCE;
            }

            public final void onClick(ImageView it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "设置页顶部点击去广告", null, 2, null);
                GoogleVipActivity.Companion vipCompanion = GoogleVipActivity.Companion;
                Context context = SettingsFragment.this.requireContext();
                // Passes start's declared default (-1), unlike the list-row listener, which passes
                // 0 explicitly.
                vipCompanion.start(context, -1);
            }
        }
        // The 0L and the mask 1 follow Kotlin's default-argument convention: bit 1 set means the
        // interval parameter takes its declared default, so the 0L passed here is not used.
        ViewExtensions.onSingleClick$default(getBinding().noAdsImage, 0L, new NoAdsClickListener(), 1, (Object) null);
        final class TopLayoutClickListener extends Lambda implements Function1 {
            public TopLayoutClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((ConstraintLayout) o);
                return Unit.INSTANCE;
            }

            public final void onClick(ConstraintLayout it) {
                Analytics.logEvent$default(Analytics.INSTANCE, "设置页列表点击去广告", null, 2, null);
                GoogleVipActivity.Companion vipCompanion = GoogleVipActivity.Companion;
                Context context = SettingsFragment.this.requireContext();
                vipCompanion.start(context, 0);
            }
        }
        ViewExtensions.onSingleClick$default(getBinding().layoutTop, 0L, new TopLayoutClickListener(), 1, (Object) null);
        ArrayList list = new ArrayList();
        // The language and privacy rows pass true explicitly. Rows built with mask 16 instead take
        // the declared default of the fifth constructor parameter, not the false shown.
        list.add(new SettingItem(R.drawable.ic_set_language, R.string.setting_language, LanguageActivity.class, "设置页点击语言", true));
        list.add(new SettingItem(R.drawable.ic_set_team, R.string.setting_team_of_service, TeamOfServiceActivity.class, "设置页点击用户协议", false, 16, (DefaultConstructorMarker) null));
        list.add(new SettingItem(R.drawable.ic_set_privacy, R.string.setting_privacy_policy, PrivacyPolicyActivity.class, "设置页点击隐私条款", true));
        list.add(new SettingItem(R.drawable.ic_set_rate, R.string.setting_rate_us, RateUsActivity.class, "设置页点击评价我们", false, 16, (DefaultConstructorMarker) null));
        list.add(new SettingItem(R.drawable.ic_set_feedback, R.string.setting_feedback, FeedbackActivity.class, "设置页点击反馈", false, 16, (DefaultConstructorMarker) null));
        list.add(new SettingItem(R.drawable.ic_set_version, R.string.setting_version, (Class) null, "", true));
        RecyclerView recyclerView = getBinding().recyclerView;
        BaseQuickAdapter settingAdapter = new SettingAdapter();
        // The order of items added above is the order of rows handed to the adapter.
        settingAdapter.setData$com_github_CymChad_brvah(list);
        recyclerView.setAdapter(settingAdapter);
    }

    public final void refreshAdState() {
        // Does nothing until the view exists, since getBinding would throw before then; onResume
        // runs this again on every resume.
        if (isViewCreated()) {
            ImageView imageView = getBinding().noAdsImage;
            SubscriptionConfig subscriptionConfig = SubscriptionConfig.INSTANCE;
            // With a Google Play subscription the no-ads image is hidden, the top layout is
            // disabled and the checkbox is checked; without one, the reverse holds.
            imageView.setVisibility(!subscriptionConfig.isGooglePlaySub() ? View.VISIBLE : View.GONE);
            getBinding().layoutTop.setEnabled(!subscriptionConfig.isGooglePlaySub());
            getBinding().checkbox.setChecked(subscriptionConfig.isGooglePlaySub());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment with no arguments bundle set.
         */
        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }
}
