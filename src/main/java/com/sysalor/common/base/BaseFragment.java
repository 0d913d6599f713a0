package com.sysalor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import log.Logger;

import xe.j_2;

/**
 * Loads data on the first M0, then again only after requestForceLoad; both flags are carried
 * through the bundle by N0 and r0.
 */
public abstract class BaseFragment extends Fragment {
    public boolean dataLoaded;
    public boolean forceLoad;
    public boolean resumed;

    @Override
    public void H0() {
        super.H0();
        this.resumed = false;
    }

    /**
     * Takes effect at the next M0, not immediately.
     */
    public final void requestForceLoad() {
        this.forceLoad = true;
    }

    @Override
    public void M0() {
        super.M0();
        this.resumed = true;
        // Already loaded: reload only when forced, clearing the flag first so one request gives
        // one reload.
        if (this.dataLoaded) {
            if (!this.forceLoad) {
                return;
            }
            this.forceLoad = false;
            loadData2();
            return;
        }
        // Both flags are settled before loadData2 runs, so a call to requestForceLoad made inside
        // loadData2 is kept.
        this.dataLoaded = true;
        this.forceLoad = false;
        loadData2();
    }

    @Override
    public void N0(Bundle bundle) {
        j_2.e(bundle, "outState");
        super.N0(bundle);
        bundle.putBoolean("isLoadData", this.dataLoaded);
        bundle.putBoolean("isForcedLoad", this.forceLoad);
    }

    public final boolean isFragmentResumed() {
        return this.resumed;
    }

    public abstract int getLayoutResId();

    public void loadData2() {
        Logger.INSTANCE.debug("loadData()");
    }

    @Override
    public View v0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        super.v0(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    }

    @Override
    public void r0(Bundle bundle) {
        Boolean savedLoadData;
        super.r0(bundle);
        B1(true);
        // Without a bundle the current field values are kept. Bundle.getBoolean returns false for
        // a missing key, so a bundle lacking these keys resets both flags.
        if (bundle == null) {
            savedLoadData = null;
        } else {
            savedLoadData = bundle.getBoolean("isLoadData");
        }
        boolean currentLoadData = this.dataLoaded;
        if (savedLoadData == null) {
            savedLoadData = Boolean.valueOf(currentLoadData);
        }
        this.dataLoaded = savedLoadData.booleanValue();
        Boolean savedForcedLoad = null;
        if (bundle != null) {
            savedForcedLoad = bundle.getBoolean("isForcedLoad");
        }
        boolean currentForcedLoad = this.forceLoad;
        if (savedForcedLoad == null) {
            savedForcedLoad = Boolean.valueOf(currentForcedLoad);
        }
        this.forceLoad = savedForcedLoad.booleanValue();
    }
}
