/*
 * Drives the subscription screens under Robolectric against the billing stub. Each test stores the
 * server config, builds the main screen and idles the main looper so queued billing work finishes.
 * It then opens the VIP screen from the intent the main screen recorded. Billing singletons and
 * the stub's store account are cleared before every test. The stub ends each flow cancelled unless
 * setTestPurchase names that SKU, so only the restore test owns anything.
 */
package vip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.billing.BillingManager
import app.billing.SubscriptionConfig
import app.core.AppPreferences
import app.core.DateUtils
import app.core.UsageTracker
import com.android.billingclient.api.BillingClient
import com.obsavel.videoeditor.billing.BillingClientLifecycle
import com.sysalor.pdf.activity.GoogleVipActivity
import com.sysalor.pdf.activity.GoogleVipDialogActivity
import com.sysalor.pdf.activity.GoogleVipRetentionActivity
import com.sysalor.pdf.activity.MainActivity
import core.backendSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

/** The VIP screens as the app opens them: server config stored, main screen (billing restores and loads the prices), then the VIP screen. */
@RunWith(RobolectricTestRunner::class)
class GoogleVipActivityTest {

    @Before
    fun resetBilling() {
        // The stub's store account and paid SKU are static, so without this a purchase made in the
        // restore test would still be owned in later tests and flows could end paid.
        BillingClient.setTestPurchase(null)
        // Cleared so each test starts without billing objects that an earlier test's screens left
        // behind.
        BillingClientLifecycle.instance = null
        BillingManager.instance = null
    }

    /**
     * Runs the tasks queued on the main looper; callbacks posted there, such as billing results
     * and UI updates, happen only after this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The server config as the start page stores it (core's StartPathTest checks that), then the main screen. */
    private fun startApp(): MainActivity {
        val settings = backendSettings()
        // toInt throws if backend.properties lacks the key, since getProperty then gives null.
        SubscriptionConfig.INSTANCE.guideType = settings.getProperty("subscribe.guideType").toInt()
        SubscriptionConfig.INSTANCE.showTrial = settings.getProperty("subscribe.isShowtrial").toInt()
        SubscriptionConfig.INSTANCE.ordinaryWeek = settings.getProperty("subscribe.ordinaryWeek")
        SubscriptionConfig.INSTANCE.ordinaryMonth = settings.getProperty("subscribe.ordinaryMonth")
        SubscriptionConfig.INSTANCE.ordinaryYear = settings.getProperty("subscribe.ordinaryYear")
        // setup runs create, start, resume and visible; idle then runs whatever those lifecycle
        // calls queued.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun openVip(main: MainActivity): GoogleVipActivity {
        // start only records an intent on main; the VIP screen is built from that recorded intent,
        // so whatever start puts into it, such as the 0 passed here, reaches the screen.
        GoogleVipActivity.start(main, 0)
        val vip = Robolectric.buildActivity(GoogleVipActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return vip
    }

    /**
     * The !! fails the test with a NullPointerException when the layout has no view with that id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
    }

    @Test
    fun showsTheServerConfigsPlansWithTheStandInsPrices() {
        val main = startApp()
        // backend.properties: guideType 1 puts the month plan first; a week SKU is set, so it is the second plan
        val vip = openVip(main)
        // The stub derives each price from the last two number groups of the SKU id, so an id
        // ending .3.99 shows $3.99, with the period text added by the screen.
        assertEquals(listOf("Monthly", "$3.99 / month", "Weekly", "$2.99 / week"),
            listOf(R.id.tv_sub_1, R.id.tv_price_1, R.id.tv_sub_2, R.id.tv_price_2).map { vip.text(it) })

        // the bottom-sheet variant (no caller in the app) opens with the same plans
        val sheet = Robolectric.buildActivity(GoogleVipDialogActivity::class.java).setup().get()
        assertEquals(listOf("$3.99 / month", "$2.99 / week"), listOf(R.id.tv_price_1, R.id.tv_price_2).map { sheet.text(it) })
    }

    @Test
    fun buyingEndsUnpaidAndVipStaysOff() {
        val vip = openVip(startApp())
        click(vip, R.id.layout_sub_1)

        // The paid SKU was reset to null, so the stub ends the flow USER_CANCELED and the screen
        // toasts vip_fail instead of closing.
        assertEquals(vip.getString(R.string.vip_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub)
        assertFalse(vip.isFinishing)
    }

    @Test
    fun restoreFindsAPurchaseMadeThroughTheStandInAndLiftsTheQuotaGate() {
        val main = startApp()
        // A first use dated today with a count of 2 leaves checkImageToPdfQuota false until a
        // subscription is found.
        AppPreferences.instance.setImageToPdfFirstUsageDate(DateUtils.instance.todayDate)
        AppPreferences.instance.setImageToPdfUsageCount(2)
        BillingClient.setTestPurchase("pdf.month.3.99")
        // The purchase lands in the stub's static owned list, yet the subscription flag stays
        // false until restore reads that list back.
        BillingManager.getInstance().purchaseSku(main, "pdf.month.3.99", {}) { _, _, _, _ -> }
        idle()
        val vip = openVip(main)
        assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub)
        assertFalse(UsageTracker.instance.checkImageToPdfQuota())

        // Restore queries the stub's owned purchases; finding the month purchase sets the flag,
        // lifts the quota and finishes the screen.
        click(vip, R.id.tv_restore)
        assertTrue(SubscriptionConfig.INSTANCE.isGooglePlaySub)
        assertTrue(UsageTracker.instance.checkImageToPdfQuota())
        assertTrue(vip.isFinishing)
    }

    @Test
    fun leavingTheVipScreenShowsTheRetentionPageOnceADay() {
        val main = startApp()
        val vip = openVip(main)
        click(vip, R.id.iv_back)
        // On the first exit of the day, the back button opens the retention page instead of
        // finishing the VIP screen.
        val retentionIntent = shadowOf(vip).nextStartedActivity
        assertEquals(GoogleVipRetentionActivity::class.java.name, retentionIntent.component?.className)
        assertFalse(vip.isFinishing)

        // the page shows the primary plan's offer; continue returns RESULT_OK and the VIP screen buys that plan (unpaid here)
        val retention = Robolectric.buildActivity(GoogleVipRetentionActivity::class.java, retentionIntent).setup().get()
        assertEquals("then $3.99 per month, cancel anytime", retention.text(R.id.tv_des))
        click(retention, R.id.btn_continue)
        assertEquals(Activity.RESULT_OK, shadowOf(retention).resultCode)
        // Robolectric does not deliver the retention page's result by itself, so the test hands it
        // to the VIP screen's onActivityResult.
        shadowOf(vip).receiveResult(retentionIntent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(vip.getString(R.string.vip_fail), ShadowToast.getTextOfLatestToast())

        // the same day, leaving the VIP screen again just closes it
        val again = openVip(main)
        // The retention page was already shown today, so this back press finishes the screen and
        // starts nothing.
        click(again, R.id.iv_back)
        assertNull(shadowOf(again).nextStartedActivity)
        assertTrue(again.isFinishing)
    }
}
