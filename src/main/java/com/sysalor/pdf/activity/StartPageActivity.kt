/*
 * Start screen that sets default subscription values, then asks the ViewModel for the
 * subscribe-country config and the shuffle info. Each observer stores its data when the data is
 * non-null, marks its request as loaded, and opens MainActivity once both requests are marked. A
 * 3-second fallback opens MainActivity whatever the requests do. The navigated flag makes the
 * first of these paths the only one that starts MainActivity and finishes this screen.
 */
package com.sysalor.pdf.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.SubscriptionConfig
import com.sysalor.common.base.BaseActivity
import com.sysalor.datasource.common.bean.GetShuffleInfo
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.core.AppPreferences
import toast.ToastUtils
import app.util.AppHolder
import app.util.StatsBootstrap
import app.pdf.viewmodel.StartPageViewModel

class StartPageActivity : BaseActivity() {

    private val viewModel by viewModels<StartPageViewModel>()

    /**
     * Lazy, so the device id is read only when it is first logged and passed to the config
     * request.
     */
    private val uuid by lazy {
        StatsBootstrap
            .getDeviceId(this, AppHolder.isDebuggable())
    }

    /**
     * Guards navigateToMain, which is reached from both load callbacks and from the timer.
     */
    private var navigated = false
    /**
     * Both load flags are set even when the payload is null, so a null response still counts
     * toward navigation.
     */
    private var configLoaded = false
    private var shuffleInfoLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_page)

        // 初始化默认订阅配置
        SubscriptionConfig.`setGuideType$default`(SubscriptionConfig.INSTANCE, 0, 1, null)
        SubscriptionConfig.`setShowTrial$default`(SubscriptionConfig.INSTANCE, 0, 1, null)
        SubscriptionConfig.`setOrdinaryWeek$default`(SubscriptionConfig.INSTANCE, null, 1, null)
        SubscriptionConfig.`setOrdinaryMonth$default`(SubscriptionConfig.INSTANCE, null, 1, null)
        SubscriptionConfig.`setOrdinaryYear$default`(SubscriptionConfig.INSTANCE, null, 1, null)

        // 注册 ViewModel 的通知观察
        viewModel.timestamp.observe(this) { showNoNetworkToast(it) }
        viewModel.error.observe(this) { logError(it) }
        viewModel.subscribeCountryConfig.observe(this) { onSubscribeConfigLoaded(it) }
        viewModel.shuffleInfo.observe(this) { onShuffleInfoLoaded(it) }

        // 获取 uuid 并开始请求配置
        Logger.d("uuid:${uuid}")
        viewModel.fetchSubscribeCountryConfig(uuid)
        viewModel.fetchShuffleInfo()

        StatsBootstrap.startIfOnline()
        StatsBootstrap.addProbe("user_open")

        // 兜底：无论接口成功与否，3 秒后自动跳转
        lifecycleScope.launch(Dispatchers.IO) {
            // Fallback after 3000 ms. The UI-thread hop is needed because this coroutine runs on
            // the IO dispatcher.
            delay(3000)
            runOnUiThread { navigateToMain() }
        }
    }

    private fun showNoNetworkToast(timestamp: Long) {
        ToastUtils.show(R.string.no_net)
    }

    private fun logError(e: Exception) {
        Logger.d("error:${e}")
    }

    private fun onSubscribeConfigLoaded(config: GetSubscribeCountryConfig?) {
        configLoaded = true
        // 仅在非空时更新订阅配置（默认值已在 onCreate 设置）
        config?.let {
            SubscriptionConfig.INSTANCE.setGuideType(it.guideType)
            SubscriptionConfig.INSTANCE.setShowTrial(it.isShowTrial)
            it.ordinaryWeek?.let { v -> SubscriptionConfig.INSTANCE.setOrdinaryWeek(v) }
            it.ordinaryMonth?.let { v -> SubscriptionConfig.INSTANCE.setOrdinaryMonth(v) }
            it.ordinaryYear?.let { v -> SubscriptionConfig.INSTANCE.setOrdinaryYear(v) }
        }
        // 与 Shuffle 一起都 ready 后再跳转
        if (configLoaded && shuffleInfoLoaded) {
            navigateToMain()
        }
    }

    private fun onShuffleInfoLoaded(info: GetShuffleInfo?) {
        shuffleInfoLoaded = true
        // 策略状态落地
        info?.let { saveShuffleInfo(it) }
        if (configLoaded && shuffleInfoLoaded) {
            navigateToMain()
        }
    }

    private fun saveShuffleInfo(info: GetShuffleInfo) {
        // 将策略状态写入本地
        AppPreferences.instance.setPdfOpenStatus(info.pdfOpen)
        AppPreferences.instance.setPdfHomeInterStatus(info.pdfInter)
        AppPreferences.instance.setPdfExportStatus(info.pdfFeatures)
    }

    /**
     * The first call sets the flag, starts MainActivity and finishes this activity. Any later call
     * returns immediately.
     */
    private fun navigateToMain() {
        if (navigated) return
        navigated = true
        MainActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        // The ViewModel's cancelScope is called before the superclass tears the activity down.
        viewModel.cancelScope()
        super.onDestroy()
    }

}
