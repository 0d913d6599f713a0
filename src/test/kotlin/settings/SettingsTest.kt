/*
 * Drives the Settings tab the way a user would. settingsTab opens MainActivity and taps the tab,
 * row scrolls a list to a position and idles until it is bound, and open taps a settings row and
 * returns the intent it started. Each test then builds the target screen from that intent and
 * checks its effect: the pages loaded, the stored language, the two rate-us stages, the feedback
 * mail, and when the rate prompt shows. The default locale is restored after each test, so a
 * language chosen in one test does not leak into the next.
 */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import com.sysalor.pdf.activity.FeedbackActivity
import com.sysalor.pdf.activity.GoogleVipActivity
import com.sysalor.pdf.activity.LanguageActivity
import com.sysalor.pdf.activity.MainActivity
import com.sysalor.pdf.activity.PrivacyPolicyActivity
import com.sysalor.pdf.activity.RateUsActivity
import com.sysalor.pdf.activity.StartPageActivity
import com.sysalor.pdf.activity.TeamOfServiceActivity
import config.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.util.Locale

/** The Settings tab as the app opens it (MainActivity, then the tab), and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingsTest {
    /**
     * JUnit builds a new instance for each test, so this holds the locale as it was before that
     * test ran.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun settingsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.llSettings)!!.performClick()
        idle()
        return main
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first brings the position into the bound range, so even a row below the
        // visible area gets a view holder.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the settings row and returns the intent it started. */
    private fun open(main: MainActivity, position: Int): Intent {
        row(main.findViewById<RecyclerView>(R.id.recycler_view)!!, position).performClick()
        // nextStartedActivity removes the intent it returns, so each call to open sees the intent
        // from its own tap.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun eachRowOpensItsScreen() {
        val main = settingsTab()
        // The rows are expected in this order from position 0, with the version row at 5; open
        // pairs each index with its target.
        val targets = listOf(LanguageActivity::class.java, TeamOfServiceActivity::class.java,
            PrivacyPolicyActivity::class.java, RateUsActivity::class.java, FeedbackActivity::class.java)
        val intents = targets.indices.map { open(main, it) }
        assertEquals(targets.map { it.name }, intents.map { it.component!!.className })
        // Every target screen is built once from its intent, so a screen that cannot start fails
        // this test.
        targets.zip(intents).forEach { (target, intent) -> Robolectric.buildActivity(target, intent).setup() }

        val terms = Robolectric.buildActivity(TeamOfServiceActivity::class.java, intents[1]).setup().get()
        assertEquals("https://docs.example/privacy/PDF_Terms_of_Use.html",
            shadowOf(terms.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intents[2]).setup().get()
        assertEquals("https://cdn.example/privacy/PDF_Privacy_Policy.html",
            shadowOf(privacy.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)

        val version = row(main.findViewById<RecyclerView>(R.id.recycler_view)!!, 5)
        // The version row is disabled and shows the version name with a v prefix.
        assertFalse(version.isEnabled)
        assertEquals("v1.0.0", version.findViewById<TextView>(R.id.tv_version)!!.text.toString())

        main.findViewById<View>(R.id.layout_top)!!.performClick()
        val vip = shadowOf(main).nextStartedActivity
        assertEquals(GoogleVipActivity::class.java.name, vip.component!!.className)
        // -2 as the default tells a missing extra apart from the 0 that layout_top is expected to
        // pass.
        assertEquals(0, vip.getIntExtra("from", -2))
    }

    @Test
    fun aChosenLanguageIsStoredAndTheAppRestartsInIt() {
        val main = settingsTab()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, open(main, 0)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Before any choice is made, the check icon sits on row 0.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.iv_icon)!!.visibility)

        row(list, 12).performClick() // Français
        // The choice clears follow-system and stores the locale. The screen then restarts at
        // StartPageActivity in a new, cleared task.
        assertFalse(RemoteConfigManager.INSTANCE.isFollowSystem)
        assertEquals(Locale.FRANCE, RemoteConfigManager.INSTANCE.locale)
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(StartPageActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        val start = Robolectric.buildActivity(StartPageActivity::class.java, restart).setup().get()
        // The rebuilt start screen's configuration carries the stored locale.
        assertEquals(Locale.FRANCE, start.resources.configuration.locales[0])
        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        // A fresh language screen reads the stored choice, so the check has moved from row 0 to
        // row 12.
        assertEquals(View.GONE, row(again, 0).findViewById<View>(R.id.iv_icon)!!.visibility)
        assertEquals(View.VISIBLE, row(again, 12).findViewById<View>(R.id.iv_icon)!!.visibility)
    }

    /** Runs the rate-us dialog from the Settings row: the first stage's button, then the second stage. */
    private fun rateUsSecondStage(firstButton: Int): RateUsActivity {
        // Position 3 is the rate-us row. Its first stage finishes itself and starts the second
        // stage, which is built from that intent.
        val first = Robolectric.buildActivity(RateUsActivity::class.java, open(settingsTab(), 3)).setup().get()
        first.findViewById<View>(firstButton)!!.performClick()
        assertTrue(first.isFinishing)
        return Robolectric.buildActivity(RateUsActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
    }

    @Test
    fun fiveStarsSendTheStoreIntentAndSetTheFlag() {
        val second = rateUsSecondStage(R.id.btn_ok)
        second.findViewById<View>(R.id.iv_star_5)!!.performClick()
        second.findViewById<View>(R.id.btn_ok)!!.performClick()
        // With five stars and OK, the second stage is expected to start an ACTION_VIEW store link
        // for this package and set the five-star flag.
        val store = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + second.packageName, store.dataString)
        assertTrue(AppPreferences.instance.isFiveStarSubmitted)
    }

    @Test
    fun fewerStarsOnlyCloseAndNotReallyLeadsToFeedback() {
        val rated = rateUsSecondStage(R.id.btn_ok)
        rated.findViewById<View>(R.id.iv_star_4)!!.performClick()
        rated.findViewById<View>(R.id.btn_ok)!!.performClick()
        // With four stars and OK, no activity is started and the flag stays unset.
        assertNull(shadowOf(rated).nextStartedActivity)
        assertFalse(AppPreferences.instance.isFiveStarSubmitted)

        val cancelled = rateUsSecondStage(R.id.btn_cancel)
        // After Cancel in the first stage, OK in the second stage opens feedback.
        cancelled.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackSendsAMailWithTheDeviceReport() {
        val main = settingsTab()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, open(main, 4)).setup().get()
        screen.findViewById<EditText>(R.id.edit_text)!!.setText("Split fails")
        screen.findViewById<View>(R.id.btn_ok)!!.performClick()

        // The mail is wrapped in a chooser, and the SENDTO intent travels as the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Feedback on PDF Tools 1.0.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body starts with the typed text and three line feeds, has the app version line, and
        // ends with the report tail string; the screen finishes after sending.
        assertTrue(body.startsWith("Split fails\n\n\n"))
        assertTrue(body.contains("App Version:1.0.0\n"))
        assertTrue(body.endsWith(screen.getString(R.string.feedback_email_report_tail)))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun showIfNeededShowsTheFirstCallOfADayThenEveryOtherUntilFiveStars() {
        val caller = settingsTab()
        val prefs = AppPreferences.instance
        // Four calls in a row give true, false, true, false: the first call of the day shows the
        // screen, and later calls alternate. The started intent carries from = 7.
        assertEquals(listOf(true, false, true, false), (1..4).map { RateUsActivity.showIfNeeded(caller, 7) })
        assertEquals(7, shadowOf(caller).nextStartedActivity.getIntExtra("from", 0))
        // An old fiveStarTime makes the next call count as the first of a new day, so the screen
        // shows again.
        prefs.fiveStarTime = "2000-01-01"
        assertTrue(RateUsActivity.showIfNeeded(caller, 7))
        prefs.isFiveStarSubmitted = true
        // Once five stars have been submitted, the call returns false even after a new day.
        assertFalse(RateUsActivity.showIfNeeded(caller, 7))
    }
}
