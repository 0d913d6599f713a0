package com.sysalor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import log.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads data on the first onResume, then again only after requestForceLoad; both flags are carried
 * through the bundle by onSaveInstanceState and onCreate.
 */
public abstract class BaseFragment extends Fragment {
    public boolean dataLoaded;
    public boolean forceLoad;
    public boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    /**
     * Takes effect at the next onResume, not immediately.
     */
    public final void requestForceLoad() {
        this.forceLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Already loaded: reload only when forced, clearing the flag first so one request gives
        // one reload.
        if (this.dataLoaded) {
            if (!this.forceLoad) {
                return;
            }
            this.forceLoad = false;
            loadData();
            return;
        }
        // Both flags are settled before loadData runs, so a call to requestForceLoad made inside
        // loadData is kept.
        this.dataLoaded = true;
        this.forceLoad = false;
        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("isLoadData", this.dataLoaded);
        bundle.putBoolean("isForcedLoad", this.forceLoad);
    }

    public final boolean isFragmentResumed() {
        return this.resumed;
    }

    /**
     * True while the fragment has a view, so view bindings can be read.
     */
    public final boolean isViewCreated() {
        return getView() != null;
    }

    public abstract int getLayoutResId();

    public void loadData() {
        Logger.INSTANCE.debug("loadData()");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Boolean savedLoadData;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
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
