/*
 * Sends a purchase's order details to AppContext for verification on an IO coroutine, tagged with
 * the channel "GOOGLEPLAY", then moves to the main thread to act on the answer. Only an answer
 * with notificationType 5 and vipStatus 2 clears SubscriptionConfig's isGooglePlaySub flag and
 * reaches observers of verifyLiveData.
 */
package app.pdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.SubscriptionConfig
import app.core.AppContext
import log.Logger
import app.viewmodel.BaseViewModel
import com.sysalor.datasource.common.bean.Verify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BillingViewModel : BaseViewModel() {

    private val verifyResult = MutableLiveData<Verify>()
    val verifyLiveData: LiveData<Verify> = verifyResult

    fun verify(
        orderId: String,
        productId: String,
        purchaseTime: Long,
        purchaseToken: String,
        uuId: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val verify = AppContext.getInstance().verify(
                    orderId,
                    productId,
                    purchaseTime,
                    purchaseToken,
                    uuId,
                    "GOOGLEPLAY"
                )
                // LiveData.value may only be set on the main thread, so the result is handed to
                // Dispatchers.Main before it is written.
                GlobalScope.launch(Dispatchers.Main) {
                    verify?.let { verifyData ->
                        if (verifyData.notificationType == 5 && verifyData.vipStatus == 2) {
                            SubscriptionConfig.INSTANCE.isGooglePlaySub = false
                            verifyResult.value = verifyData
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed call is only logged, and verifyLiveData gets no value.
                e.printStackTrace()
                Logger.d(e.message)
            }
        }
    }
}
