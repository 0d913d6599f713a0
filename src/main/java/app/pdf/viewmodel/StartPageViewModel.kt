/*
 * Loads the shuffle info and the subscription-country config for the start page. Each fetch hands
 * its block and the matching private MutableLiveData to dbWithData, and observers see only the
 * read-only LiveData views.
 */
package app.pdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import app.network.ConfigRequests
import app.viewmodel.BaseViewModel
import com.sysalor.datasource.common.bean.GetShuffleInfo
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig
import com.google.gson.Gson

class StartPageViewModel : BaseViewModel() {

    private val subscribeCountryResult = MutableLiveData<GetSubscribeCountryConfig>()
    val subscribeCountryConfig: LiveData<GetSubscribeCountryConfig> = subscribeCountryResult

    private val shuffleInfoResult = MutableLiveData<GetShuffleInfo>()
    val shuffleInfo: LiveData<GetShuffleInfo> = shuffleInfoResult

    fun fetchShuffleInfo() {
        dbWithData(shuffleInfoResult, block = {
            AppContext.getInstance().loadShuffleInfo()
        })
    }

    fun fetchSubscribeCountryConfig(uuId: String) {
        // The loaded config is sent as Gson JSON to requestSubscribeCountryConfigData before the
        // block returns it.
        dbWithData(subscribeCountryResult, block = {
            val subscribeCountryConfig =
                AppContext.getInstance().loadSubscribeCountryConfig(uuId)
            ConfigRequests.INSTANCE.requestSubscribeCountryConfigData(Gson().toJson(subscribeCountryConfig))
            subscribeCountryConfig
        })
    }
}
