package com.sysalor.pdf.adapter;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import bean.SettingItem;
import app.util.Analytics;

import le.u_2;

import we.l_2;

import xe.j_2;
import xe.k_2;

/**
 * Row tap: logs the item's event if there is one, then opens the item's target activity.
 */
public final class SettingItemClickAction extends k_2 implements l_2 {
    public final SettingItem item;
    public final SettingAdapter adapter;

    public SettingItemClickAction(SettingItem item, SettingAdapter adapter) {
        super(1);
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object p1) {
        onClick((ConstraintLayout) p1);
        return u_2.a;
    }

    public final void onClick(ConstraintLayout it) {
        j_2.e(it, "it");
        // An empty event name skips analytics but still opens the target.
        if (!(item.getEvent().length() == 0)) {
            Analytics.trackEvent(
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
