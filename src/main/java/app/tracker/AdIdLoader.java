/*
 * Fetches the advertising id on a background thread and stores it on the tracker; any failure is
 * printed and leaves the id unset.
 */
package app.tracker;

import statistics.AdIdHelper;

public class AdIdLoader implements Runnable {
    private final BillingTracker tracker;
    public AdIdLoader(BillingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        try {
            BillingTracker.setDeviceAdId(tracker, AdIdHelper.getAdId(tracker.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
