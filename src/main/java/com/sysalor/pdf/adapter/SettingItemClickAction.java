/*
 * Click handler for one settings row: it logs the row's analytics event when the event name is
 * non-empty, then starts the row's target Activity with the adapter's context.
 */
package com.sysalor.pdf.adapter;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import bean.SettingItem;
import app.util.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingItemClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SettingItem item;
    public final SettingAdapter adapter;

    public SettingItemClickAction(SettingItem item, SettingAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Object p1) {
        onClick((ConstraintLayout) p1);
        return Unit.INSTANCE;
    }

    public final void onClick(ConstraintLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getEvent must not return null, because length() is called on it directly.
        if (!(item.getEvent().length() == 0)) {
            Analytics.logEvent$default(
                    Analytics.instance,
                    item.getEvent(),
                    null,
                    2,
                    null
            );
        }
        SettingAdapter.contextOf(adapter)
                .startActivity(new Intent(SettingAdapter.contextOf(adapter), item.getTarget()));
    }
}
