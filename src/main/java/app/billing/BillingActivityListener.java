package app.billing;

import com.sysalor.common.billing.AbstractGPBillingActivity;

import java.lang.ref.WeakReference;

import billing.listener.ConnectionListener;

import log.Logger;

/**
 * Holds the activity weakly so the listener does not keep it alive. Once the activity is
 * collected, onConnected does nothing.
 */
public final class BillingActivityListener implements ConnectionListener {
    public final WeakReference<AbstractGPBillingActivity> activityRef;

    public BillingActivityListener(AbstractGPBillingActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onConnected() {
        AbstractGPBillingActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.restoreBuyState();
        }

    }

    @Override
    public void onDisconnected() {
        Logger.INSTANCE.d("Billing is failure");
    }
}
