/*
 * Runs BillingViewModel.verify against the local backend with an order ID that the backend
 * settings list as ended. It checks that the result carries notification type 5 and that the
 * subscription flag set beforehand is cleared; the server is stopped in finally.
 */
package billing

import app.billing.SubscriptionConfig
import app.pdf.viewmodel.BillingViewModel
import backend.BackendServer
import core.await
import core.backendPort
import core.backendSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** BillingViewModel's verification against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {

    @Test
    fun anOrderTheServerReportsEndedTurnsVipOff() {
        // The ended order is read from the same settings the server starts with, so the test and
        // the server agree on it.
        val ended = backendSettings().getProperty("verify.endedOrders")
        val server = BackendServer.start(backendPort(), File(BackendServer.SETTINGS))
        try {
            // Set to true first so that verify clearing it can be seen.
            SubscriptionConfig.INSTANCE.isGooglePlaySub = true
            val viewModel = BillingViewModel()
            viewModel.verify(ended, "pdf.month.3.99", 1L, "token", "uuid-1")

            assertEquals(5, viewModel.verifyLiveData.await()!!.notificationType)
            assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub)
        } finally {
            server.stop()
        }
    }
}
