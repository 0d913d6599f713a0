/*
 * Handles the reply to the install-referrer report: success marks it done in LocalStore, so
 * reportUtmSource never sends again, and errors are only logged with their code and message.
 */
package app.tracker;

import common.EmptyCallback;
import statistics.LocalStore;
import statistics.Logger;

public class UtmSourceCallback extends EmptyCallback {
    public UtmSourceCallback(BillingTracker tracker) {
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        LocalStore.markGpInstallReferrerDone();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        Logger.error("eventReportUpDeviceUtmSource error! responseCode:" + code + ",errorMsg:" + msg);
    }
}
