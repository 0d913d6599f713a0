/*
 * Drives the launcher screen until it starts MainActivity, once with the local backend up and once
 * with it down. Afterwards the test checks what ended up in the SubscriptionConfig singleton and
 * in the app preferences. runStartPage pumps the main looper and polls the started intents every
 * 20 ms, because the start screen's work finishes off the main thread. It also returns the elapsed
 * time, which the server-down test checks against its three-second wait.
 */
package core

import android.content.Intent
import android.os.Looper
import app.billing.SubscriptionConfig
import app.core.AppPreferences
import backend.BackendServer
import com.sysalor.pdf.activity.MainActivity
import com.sysalor.pdf.activity.StartPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The start as Android runs it: App, then the launcher StartPageActivity, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /** Runs the start screen until it opens the next one; returns that intent and the time taken. */
    private fun runStartPage(): Pair<Intent?, Long> {
        val begin = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        var next: Intent? = null
        // The loop stops at the first started intent or after 10 000 ms; a null intent then fails
        // the callers' class-name check.
        while (next == null && System.currentTimeMillis() - begin < 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        return next to System.currentTimeMillis() - begin
    }

    @Test
    fun theServersAnswersAreStoredAndMainActivityOpens() {
        val settings = backendSettings()
        val server = BackendServer.start(backendPort(), File(BackendServer.SETTINGS))
        try {
            val (next, _) = runStartPage()
            assertEquals(MainActivity::class.java.name, next?.component?.className)
        } finally {
            server.stop()
        }
        // These checks run after the server has stopped, so they see only what the start screen
        // stored while it was up.
        val config = SubscriptionConfig.INSTANCE
        assertEquals(settings.getProperty("subscribe.guideType").toInt(), config.guideType)
        assertEquals(settings.getProperty("subscribe.isShowtrial").toInt(), config.showTrial)
        assertEquals(settings.getProperty("subscribe.ordinaryWeek"), config.ordinaryWeek)
        assertEquals(settings.getProperty("subscribe.ordinaryMonth"), config.ordinaryMonth)
        assertEquals(settings.getProperty("subscribe.ordinaryYear"), config.ordinaryYear)
        // The shuffle flags are stored as booleans: "1" in the settings file means enabled, and
        // any other value means disabled.
        assertEquals(settings.getProperty("shuffle.pdf_open") == "1", AppPreferences.instance.isPdfOpenEnabled)
        assertEquals(settings.getProperty("shuffle.pdf_inter") == "1", AppPreferences.instance.isPdfHomeInterEnabled)
        assertEquals(settings.getProperty("shuffle.pdf_features") == "1", AppPreferences.instance.isPdfExportEnabled)
    }

    @Test
    fun withTheServerDownTheDefaultsStayAndMainActivityOpensAfterThreeSeconds() {
        // No server is started here, so the start screen gets no answers.
        val (next, took) = runStartPage()

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Without answers, MainActivity may open only after at least 3000 ms. The stored values
        // stay at their defaults: guide type 3, trial 1, an empty week price and the home
        // interstitial enabled.
        assertTrue(took >= 3000)
        val config = SubscriptionConfig.INSTANCE
        assertEquals(3, config.guideType)
        assertEquals(1, config.showTrial)
        assertEquals("", config.ordinaryWeek)
        assertTrue(AppPreferences.instance.isPdfHomeInterEnabled)
    }
}
