/*
 * Logs the name of each of the six DefaultLifecycleObserver events for whatever lifecycle it is
 * added to, and holds no state of its own.
 */
package com.sysalor.common.log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import log.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback first calls the interface's default method and then logs the event name.
 */
public class LogLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onResume(LifecycleOwner owner) {
        // The null check throws before any delegation or logging, so a null owner produces no log
        // line.
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Delegation comes before logging, so an exception from the default method skips the log line.
        DefaultLifecycleObserver.super.onResume(owner);
        Logger.INSTANCE.log("onResume()");
    }

    /**
     * The order of methods here does not matter. The lifecycle decides the order of calls, for
     * example onCreate, then onStart, then onResume.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        Logger.INSTANCE.log("onCreate()");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        Logger.INSTANCE.log("onPause()");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        Logger.INSTANCE.log("onStop()");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        Logger.INSTANCE.log("onDestroy()");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Each message is a fixed string, so the owner is not identified. Two owners sharing one
        // observer write identical lines.
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        Logger.INSTANCE.log("onStart()");
    }
}
