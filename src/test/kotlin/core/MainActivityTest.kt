/*
 * Starts MainActivity through its start helper, asking for the settings tab, and checks which of
 * the three tab views is selected before and after a tap on the tools tab.
 */
package core

import android.app.Activity
import android.view.View
import com.sysalor.pdf.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnTheAskedTabAndSwitchesTabs() {
        // This plain activity only serves as the caller whose shadow records the intent that start
        // builds.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainActivity.start(caller, MainActivity.TAB_SETTINGS)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = listOf(R.id.llHome, R.id.llTool, R.id.llSettings).map { activity.findViewById<View>(it)!! }
        assertEquals(listOf(false, false, true), tabs.map { it.isSelected })

        // TAB_TOOLS is used as an index into tabs, so the tab constants must follow the list's
        // home, tools, settings order.
        tabs[MainActivity.TAB_TOOLS].performClick()
        assertEquals(listOf(false, true, false), tabs.map { it.isSelected })
    }
}
