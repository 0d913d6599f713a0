/*
 * Queries the Play install referrer through an InstallReferrerClient connection. When setup
 * succeeds it copies the referrer query, click time, install-begin time and instant flag into the
 * shared Config singleton, and saves Config's string form to LocalStore. It then hands Config to
 * the callback or, without one, reports an empty utm source. On a failed setup or a
 * RemoteException the callback still receives Config, which this request has not updated.
 */
package statistics;

import android.content.Context;
import android.os.RemoteException;

import app.tracker.BillingTracker;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import common.Config;
import common.ReferrerCallback;

public final class InstallReferrerHelper {

    public static void requestReferrer(final Context context, final ReferrerCallback callback) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context)
                .build();
        // The listener is called back after startConnection, so requestReferrer returns before any
        // referrer data is read.
        InstallReferrerStateListener listener = new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(final int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails response = client.getInstallReferrer();
                        if (response != null) {
                            final String referrerUrl = response.getInstallReferrer();
                            final long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            final long appInstallTime = response.getInstallBeginTimestampSeconds();
                            final boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                            Logger.info("referrerUrl=" + referrerUrl
                                    + "=referrerClickTime=" + referrerClickTime
                                    + "=appInstallTime=" + appInstallTime
                                    + "=instantExperienceLaunched=" + instantExperienceLaunched);
                            // The click time goes to interval and the install-begin time to
                            // duration, both in seconds. It is saved before the callback, so
                            // the stored data matches what the callback receives.
                            Config config = Config.getInstance();
                            config.parseQuery(referrerUrl);
                            config.setReferrerClickTime(referrerClickTime);
                            config.setInstallBeginTime(appInstallTime);
                            config.setInstantLaunched(instantExperienceLaunched);
                            LocalStore.saveInstallReferrer(config.toString());
                            // 记录归因
                            if (callback != null) {
                                // The same Config instance just filled in is passed, so the
                                // callback sees the parsed referrer fields.
                                callback.onResult(Config.getInstance());
                            } else {
                                BillingTracker.getInstance().reportUtmSource("");
                            }
                            // 关闭连接
                            client.endConnection();
                        }
                    } catch (final RemoteException e) {
                        e.printStackTrace();
                        client.endConnection();
                        // Errors still report back, so the callback hears from this request even
                        // when the details could not be read.
                        if (callback != null) {
                            callback.onResult(Config.getInstance());
                        }
                    }
                } else {
                    client.endConnection();
                    if (callback != null) {
                        callback.onResult(Config.getInstance());
                    }
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Reconnects with the same listener whenever the service drops, so the setup
                // callback can fire again.
                client.startConnection(this);
            }
        };
        try {
            // Exceptions thrown while starting the connection are only printed and are not passed
            // on to the callback.
            client.startConnection(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
