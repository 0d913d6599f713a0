/*
 * Handles a tap on a language row. It saves the choice in the remote config, refreshes the
 * language tag, re-requests banner, tool, app and user config, then restarts at the start page.
 * The adapter supplies the context and the position-to-locale mapping.
 */
package com.sysalor.pdf.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.sysalor.pdf.activity.StartPageActivity;

import config.RemoteConfigManager;

import app.core.AppContext;

import kotlin.Unit;

import app.binding.BaseFileNameBinding;

import kotlin.jvm.functions.Function1;

import app.network.ConfigRequests;

/**
 * Implemented as a Kotlin function so it can be passed to the click helper. invoke forwards to
 * onItemClick and returns Unit.
 */
public final class LanguageItemClickListener implements Function1<View, Unit> {
    public final BaseDataBindingHolder<BaseFileNameBinding> holder;
    public final LanguageAdapter adapter;

    public LanguageItemClickListener(BaseDataBindingHolder<BaseFileNameBinding> baseDataBindingHolder, LanguageAdapter baseQuickAdapter) {
        this.holder = baseDataBindingHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public Unit invoke(View view) {
        onItemClick(view);
        return Unit.INSTANCE;
    }

    /**
     * The position is read from the holder at click time. Row 0 switches to following the system,
     * and any other row stores the adapter's locale for that position.
     */
    public final void onItemClick(View it) {
        if (this.holder.getLayoutPosition() == 0) {
            RemoteConfigManager.Companion.getConfig().followSystem(LanguageAdapter.getAdapterContext(this.adapter));
        } else {
            RemoteConfigManager.Companion.getConfig().setLocale(LanguageAdapter.getAdapterContext(this.adapter),
                    LanguageAdapter.getLocaleAt(this.adapter, this.holder.getLayoutPosition()));
        }
        // Runs after the new locale is stored, so the language tag update and the four config requests below
        // happen with the new setting.
        AppContext.Companion.updateLanguageTag();
        ConfigRequests configRequests = ConfigRequests.INSTANCE;
        ConfigRequests.requestHomeBanner$default(configRequests, 0, 1, null);
        ConfigRequests.requestToolConfig$default(configRequests, 0, 1, null);
        ConfigRequests.requestAppConfig$default(configRequests, 0, 1, null);
        ConfigRequests.requestUserConfig$default(configRequests, 0, 1, null);
        Intent intent = new Intent(LanguageAdapter.getAdapterContext(this.adapter), StartPageActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops the existing activity stack, so every screen is
        // rebuilt from the start page under the new language.
        LanguageAdapter.getAdapterContext(this.adapter).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
