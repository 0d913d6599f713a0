/*
 * Runs the app's remote calls against a local backend server that listens on the port of the app's
 * backend_base_url string. The expected answers are read from the same settings file the server
 * serves, so a changed settings file needs no change here. Each test that needs the server starts
 * it before the try block and stops it in finally, so a failed assertion still frees the port for
 * the next test. The fetch calls return at once, and await pumps the main looper until the live
 * data holds a value.
 */
package core

import app.core.AppContext
import app.pdf.viewmodel.StartPageViewModel
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's remote path (StartPageViewModel, PdfRepository, RemoteRepository) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BackendRemoteTest {

    @Test
    fun startPageRequestsGetTheSettingsFileAnswers() {
        val settings = backendSettings()
        val server = BackendServer.start(backendPort(), File(BackendServer.SETTINGS))
        try {
            val viewModel = StartPageViewModel()
            viewModel.fetchSubscribeCountryConfig("uuid-1")
            viewModel.fetchShuffleInfo()

            val config = viewModel.subscribeCountryConfig.await()!!
            // Properties holds only strings, so the numeric answers are compared after toInt(),
            // while the week and year prices are compared as strings.
            assertEquals(settings.getProperty("subscribe.guideType").toInt(), config.guideType)
            assertEquals(settings.getProperty("subscribe.isShowtrial").toInt(), config.isShowTrial)
            assertEquals(settings.getProperty("subscribe.ordinaryWeek"), config.ordinaryWeek)
            assertEquals(settings.getProperty("subscribe.ordinaryYear"), config.ordinaryYear)

            val shuffle = viewModel.shuffleInfo.await()!!
            assertEquals(settings.getProperty("shuffle.pdf_open").toInt(), shuffle.pdfOpen)
            assertEquals(settings.getProperty("shuffle.pdf_inter").toInt(), shuffle.pdfInter)
            assertEquals(settings.getProperty("shuffle.pdf_features").toInt(), shuffle.pdfFeatures)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anEndedOrderIsReportedAsEnded() {
        val settings = backendSettings()
        val server = BackendServer.start(backendPort(), File(BackendServer.SETTINGS))
        try {
            val ended = settings.getProperty("verify.endedOrders")
            val verify = runBlocking {
                // verify suspends, so runBlocking holds the test until the server answers; the
                // order id is whatever the settings file lists under verify.endedOrders.
                AppContext.getInstance().verify(ended, "pdf.month.3.99", 1L, "token", "uuid-1", "GOOGLEPLAY")
            }
            // For that ended order the test expects notification type 5 and VIP status 2.
            assertEquals(5, verify.notificationType)
            assertEquals(2, verify.vipStatus)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withTheServerDownTheRequestEndsInAnError() {
        val viewModel = StartPageViewModel()
        // No server is started in this test, so the request is expected to fail rather than return
        // the settings.
        viewModel.fetchSubscribeCountryConfig("uuid-1")

        // error is the value awaited here; the config is read through value directly because
        // awaiting it would spend the whole timeout on a value that should stay null.
        assertNotNull(viewModel.error.await())
        assertNull(viewModel.subscribeCountryConfig.value)
    }
}
