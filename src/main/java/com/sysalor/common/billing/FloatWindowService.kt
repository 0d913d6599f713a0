/*
 * Opens the Play Store subscription-management page and cancels notification 35, narrowing the
 * page to one subscription when the start intent carries a "SKU" extra.
 */
package com.sysalor.common.billing

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder

class FloatWindowService : Service() {
    val SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    val SKU_SUBSCRIPTIONS_URL_FORMAT = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
    val NOTIFICATION_ID = 35

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sku = intent?.getStringExtra("SKU")
        // A null or empty SKU gives the general page; SKU "gold" gives ...?sku=gold&package=
        // followed by this app's package name.
        val url = if (sku.isNullOrEmpty()) {
            SUBSCRIPTIONS_URL
        } else {
            SKU_SUBSCRIPTIONS_URL_FORMAT.format(sku, packageName)
        }
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(NOTIFICATION_ID)
        val intentV = Intent(Intent.ACTION_VIEW)
        intentV.data = Uri.parse(url)
        // Needed because the activity is launched from a service, not from an activity context.
        intentV.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentV)
        return Service.START_REDELIVER_INTENT
    }
}
