package com.sysalor.common.log;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.r_2;

import log.Logger;

import xe.j_2;

/**
 * Each callback first calls its paired d_2 method and then logs the event name. The log text, not
 * the method letter, names the event.
 */
public class LogLifecycleObserver implements e_2 {
    @Override
    public void a(r_2 owner) {
        j_2.e(owner, "owner");
        // Delegation comes before logging, so an exception from d_2 skips the log line.
        d_2.d(this, owner);
        Logger.INSTANCE.log("onResume()");
    }

    @Override
    public void b(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.a(this, owner);
        Logger.INSTANCE.log("onCreate()");
    }

    @Override
    public void d(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.c(this, owner);
        Logger.INSTANCE.log("onPause()");
    }

    @Override
    public void e(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.f(this, owner);
        Logger.INSTANCE.log("onStop()");
    }

    @Override
    public void g(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.b(this, owner);
        Logger.INSTANCE.log("onDestroy()");
    }

    @Override
    public void i(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.e(this, owner);
        Logger.INSTANCE.log("onStart()");
    }
}
