/*
 * Shows the Google Play subscription page. It picks a primary and a fallback SKU from
 * SubscriptionConfig, fills the two price cards from BillingManager's SKU details, and starts a
 * purchase when a card is tapped. updatePrices is the hub: it runs at creation, when SKU prices
 * arrive, when the view model's verification result changes and after a restore. It also closes
 * the page once the Google Play subscription flag is set. Purchases reported through payForOrder
 * go to the view model for server verification, and leaving while unsubscribed may first open a
 * retention page whose OK result buys the primary SKU.
 */
package com.sysalor.pdf.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BaseVipBinding
import app.billing.BillingManager
import app.billing.SubscriptionConfig
import androidx.core.os.bundleOf
import com.sysalor.common.billing.AbstractGPBillingActivity
import com.sysalor.datasource.common.bean.Verify
import com.sysalor.pdf.adapter.VipPrivilegeAdapter
import app.core.AppPreferences
import app.core.DateUtils
import x3.clickDebounce
import app.launcher.ActivityLauncher
import log.Logger
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import config.RemoteConfigManager
import toast.ToastUtils
import app.util.Analytics
import app.util.AppHolder
import app.util.StatsBootstrap
import app.util.StatusBarKt.adjustToolbarForStatusBar
import app.util.ScreenKt.getScreenHeight
import app.util.ScreenKt.getScreenWidth
import app.util.StatusBarKt.setImmersiveMode
import app.pdf.viewmodel.BillingViewModel

class GoogleVipActivity : AbstractGPBillingActivity() {

    /**
     * Entry point code read from the "from" extra in onCreate; it is mapped to sourceTitle, which
     * is appended to the analytics event names.
     */
    private var sourceType = 0
    /**
     * The content view is set on first access, which is adjustToolbarForStatusBar in onCreate;
     * every later view access relies on that having already happened.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BaseVipBinding>(this, R.layout.activity_google_vip).apply {
            lifecycleOwner = this@GoogleVipActivity
        }
    }

    private val viewModel: BillingViewModel by viewModels()

    private var vipType = 0

    /**
     * True only when the config's show-trial value equals 1; only then are the card labels
     * replaced with trial text.
     */
    private var isTrialEligible = false

    private var weekSku = ""
    private var monthSku = ""
    private var yearSku = ""
    /**
     * primarySku backs the first card and the retention purchase, and fallbackSku backs the second
     * card. Both are reassigned on every updatePrices call.
     */
    private var primarySku = ""
    private var fallbackSku = ""

    /**
     * 页面跳转
     */
    private val intentLauncher = ActivityLauncher(this)
    private var sourceTitle: String = ""
    /**
     * Labels for the two cards; updatePrices may replace them with trial text.
     */
    private var tv1 = ""
    private var tv2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode(this, true, true)
        adjustToolbarForStatusBar(binding.toolBar)
        // Falls back to the field's default of 0 when there are no extras; start always supplies
        // "from", with -1 as its default.
        sourceType = intent.extras?.getInt("from") ?: sourceType
        sourceTitle = when (sourceType) {
            -1 -> "顶部"
            0 -> "设置"
            1 -> "图片转PDF"
            2 -> "PDF合并"
            3 -> "文字摘取"
            else -> ""
        }
        // Views and click handlers are set up before prices are filled, and the observer is added
        // last, so a verification result refreshes views that are already bound.
        setupViews()
        updatePrices()
        viewModel.verifyLiveData.observe(this) { onVerifyChanged(it) }
        Analytics.instance.logEvent("订阅展示", null)
        Analytics.instance.logEvent("订阅展示_$sourceTitle", null)
    }


    /**
     * skuDetail回调
     */
    override fun onSkusPriceCallback() {
        super.onSkusPriceCallback()
        // Re-runs the price fill once BillingManager reports prices; before that, a null SKU
        // detail leaves a card's texts untouched.
        updatePrices()
    }

    /**
     * 是否需要恢复订阅状态
     */
    override fun shouldRestorePurchases() = false

    /**
     * 谷歌订阅的结果
     */
    override fun payForOrder(
        orderId: String,
        productId: String,
        purchaseTime: Long,
        purchaseToken: String,
        callback: (() -> Unit)?
    ) {
        Logger.d("orderId:$orderId,productId:$productId,purchaseTime:$purchaseTime,purchaseToken:$purchaseToken")
        val isDebug = AppHolder.isDebuggable()
        // The device ID, fetched using the debug flag, is sent together with the purchase fields.
        // The view model's result comes back through verifyLiveData, which triggers updatePrices.
        val deviceId = StatsBootstrap.getDeviceId(this, isDebug)
        //google订阅成功，后台接口校验
        viewModel.verify(
            orderId,
            productId,
            purchaseTime,
            purchaseToken,
            deviceId
        )
    }

    private fun updatePrices() {
        // A type of 3 makes yearly the primary card, and any other value makes monthly primary.
        // The second card is weekly when a weekly SKU is configured, otherwise the other long
        // plan. Example: type 3 with an empty week SKU gives primary yearSku and fallback
        // monthSku.
        vipType = SubscriptionConfig.INSTANCE.getGuideType()
        // 展示免费文字
        isTrialEligible = SubscriptionConfig.INSTANCE.getShowTrial() == 1
        weekSku = SubscriptionConfig.INSTANCE.getOrdinaryWeek()
        // Empty config values fall back to built-in product IDs for month and year. Week has no
        // default, and an empty week SKU is what selects the non-weekly fallback.
        monthSku = SubscriptionConfig.INSTANCE.getOrdinaryMonth().ifEmpty { "pdf.month.3.99" }
        yearSku = SubscriptionConfig.INSTANCE.getOrdinaryYear().ifEmpty { "pdf.year.14.99_3" }

        Logger.d("skuWeek:$weekSku,skuMonth:$monthSku,skuYear:$yearSku")
        // 会员类型：3=年，其余=月
        val prePriceText: String
        val sufPriceText: String
        when (vipType) {
            3 -> {
                primarySku = yearSku
                tv1 = getString(R.string.vip_yearly)
                prePriceText = getString(R.string.vip_year)
                // sourceText is reloaded from the resource on every call before it is formatted
                // below, so repeated calls never format an already formatted string.
                sourceText = getString(R.string.vip_retention_year)
                if (TextUtils.isEmpty(weekSku)) {
                    Logger.d("Another:Month")
                    fallbackSku = monthSku
                    tv2 = getString(R.string.vip_monthly)
                    sufPriceText = getString(R.string.vip_month)
                } else {
                    Logger.d("Another:Week")
                    fallbackSku = weekSku
                    tv2 = getString(R.string.vip_weekly)
                    sufPriceText = getString(R.string.vip_week)
                }
            }

            else -> {
                primarySku = monthSku
                tv1 = getString(R.string.vip_monthly)
                prePriceText = getString(R.string.vip_month)
                sourceText = getString(R.string.vip_retention_month)
                if (TextUtils.isEmpty(weekSku)) {
                    Logger.d("Another:Year")
                    fallbackSku = yearSku
                    tv2 = getString(R.string.vip_yearly)
                    sufPriceText = getString(R.string.vip_year)
                } else {
                    Logger.d("Another:Weeks")
                    fallbackSku = weekSku
                    tv2 = getString(R.string.vip_weekly)
                    sufPriceText = getString(R.string.vip_week)
                }
            }
        }
        // Either detail may be null, for example when prices have not loaded yet or the SKU is
        // empty; that card then keeps its previous text.
        val skuDetail = BillingManager.getInstance().getSkuDetail(primarySku)
        val skuDetail2 = BillingManager.getInstance().getSkuDetail(fallbackSku)


        skuDetail?.let {
            // The text after the last underscore replaces every "3" and "三" in vip_free. Example:
            // "pdf.year.14.99_3" yields "3", so the label is unchanged, while a suffix of "7"
            // would turn each 3 into 7. tv1Free is assigned only in this branch.
            if (isTrialEligible && primarySku.indexOf("_") != -1) {
                var prefix = primarySku.substring(primarySku.lastIndexOf("_") + 1)
                tv1 = getString(R.string.vip_free).replace("3", prefix).replace("三", prefix)
                tv1Free = "$tv1,"
            }
            binding.tvSub1.text = tv1
            // The same detail object is used as the format argument for the price text. The result
            // is passed to the retention page later.
            sourceText = String.format(sourceText, skuDetail)
            binding.tvPrice1.text = String.format(prePriceText, skuDetail)
        }
        skuDetail2?.let {
            if (isTrialEligible && fallbackSku.lastIndexOf("_") != -1) {
                val prefix = fallbackSku.substring(fallbackSku.lastIndexOf("_") + 1)
                tv2 = getString(R.string.vip_free).replace("3", prefix).replace("三", prefix)
            }
            binding.tvSub2.text = tv2
            binding.tvPrice2.text = String.format(sufPriceText, skuDetail2)
        }
        // When the user is already subscribed, both cards are hidden, the success layout is shown
        // and the page closes. This also happens when the page opens while the user is subscribed.
        if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            binding.layoutSub1.visibility = View.GONE
            binding.layoutSub2.visibility = View.GONE
            binding.llSuccess.visibility = View.VISIBLE
            finish()
        }
    }

    /**
     * 特权列表
     */
    private fun setupPrivilegeList() {
        val adapter = VipPrivilegeAdapter()
        binding.rvVipList.layoutManager = LinearLayoutManager(this)
        binding.rvVipList.adapter = adapter
        adapter.loadPrivileges()
    }

    /**
     * 设置条款和政策
     */
    private fun setupTermsText() {
        // 设置点击文本
        val tips = getString(R.string.vip_tip)
        val terms = getString(R.string.vip_terms_privacy)
        val message = "$tips $terms"
        // The span covers the first occurrence of terms in the combined text. Because tips comes
        // first, a tips string that contains terms would move the span there.
        val startIndex = message.indexOf(terms)
        val spannableString = SpannableString(message)
        // Tapping the terms part opens PrivacyPolicyActivity. It receives taps only because
        // LinkMovementMethod is set below.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@GoogleVipActivity, PrivacyPolicyActivity::class.java))
            }
        }
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + terms.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
        spannableString.setSpan(
            colorSpan,
            startIndex,
            startIndex + terms.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTips.text = spannableString
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 页面点击事件等
     */
    private fun setupViews() {
        binding.ivBack.clickDebounce { onBackPressed() }
        binding.tvRestore.clickDebounce { onRestoreClicked() }
        // The lambdas read the SKU fields at tap time, so they always use the values from the
        // latest updatePrices.
        binding.layoutSub1.clickDebounce { startSubscribe(primarySku) }
        binding.layoutSub2.clickDebounce { startSubscribe(fallbackSku) }
        if (RemoteConfigManager.getInstance().isLargeTextMode) {
            binding.tvSub1.textSize = 12f
            binding.tvSub2.textSize = 12f
        }
        // The width-to-height ratio is compared with 0.5625. Example: 1080×2400 gives 0.45, which
        // is below it, so the first card gets a dp_100 top margin; 1080×1920 gives exactly 0.5625,
        // which is not below it, so the margin is dp_40.
        val currentWScreenRatio = getScreenWidth(this).toFloat() / getScreenHeight(this).toFloat()
        val layoutParams2 =
            binding.layoutSub1.layoutParams as ConstraintLayout.LayoutParams
        val normalScreenRatio = 0.5625f // 正常屏幕比例
        layoutParams2.topMargin = resources.getDimensionPixelSize(if (currentWScreenRatio < normalScreenRatio) R.dimen.dp_100 else R.dimen.dp_40)
        // Reassigning layoutParams makes the changed margin take effect.
        binding.layoutSub1.layoutParams = layoutParams2
        setupTermsText()
        setupPrivilegeList()
    }


    /**
     * In onBackPressed these two are joined into the retention page's "content" extra. tv1Free
     * stays empty unless the primary SKU got trial text.
     */
    private var tv1Free = ""
    private var sourceText = ""

    /**
     * fromRetention is true only for the retention result; it skips the click events and logs the
     * retention success event instead of the regular ones. An empty SKU returns without doing
     * anything.
     */
    private fun startSubscribe(skuText: String, fromRetention: Boolean = false) {
        if (skuText.isEmpty()) return
        if (!fromRetention) {
            Analytics.instance.logEvent("订阅点击", null)
            Analytics.instance.logEvent("订阅点击_$sourceTitle", null)
        }

        // The first lambda handles failure, and the trailing lambda handles success with the four
        // purchase values.
        BillingManager.getInstance().purchaseSku(
            this,
            skuText,
            {
                Logger.d("订阅购买失败")
                ToastUtils.showToast(R.string.vip_fail)
            }
        ) { orderId, productId, purchaseTime, purchaseToken ->
            if (!fromRetention) {
                Analytics.instance.logEvent("订阅成功", null)
                Analytics.instance.logEvent("订阅成功_$sourceTitle", null)
            } else {
                Analytics.instance.logEvent("订阅挽留页挽留_购买成功", null)
            }

            Logger.d("订阅成功:$orderId")
            // The flag is set before onSubscribeSucceeded because that method checks it before
            // hiding the cards and closing the page.
            SubscriptionConfig.INSTANCE.setGooglePlaySub(true)
            ToastUtils.showToast(R.string.vip_success)
            onSubscribeSucceeded()
        }
    }

    private fun refreshPricesAfterRestore() {
        //恢复订阅，重新获取sku最新价格
        updatePrices()
    }

    private fun onVerifyChanged(verify: Verify) {
        // Any emission re-reads config and prices, which closes the page if the subscription flag
        // is now set.
        updatePrices()
    }

    private fun onRestoreClicked() {
        restorePurchases()
    }

    private fun onSubscribeSucceeded() {
        if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            binding.layoutSub1.visibility = View.GONE
            binding.layoutSub2.visibility = View.GONE
            binding.llSuccess.visibility = View.VISIBLE
            finish()
        }
    }

    private fun restorePurchases() {
        Analytics.instance.logEvent("订阅页点击恢复", null)
        // On failure the flag is cleared, a toast is shown and prices are refreshed. On success
        // the flag is set and prices are refreshed, which finishes the page; finish only schedules
        // closing, so queryHistory still runs with the restored purchase.
        queryPurchases({
            Logger.d("restorePayStatusFail")
            SubscriptionConfig.INSTANCE.setGooglePlaySub(false)
            ToastUtils.showToast(R.string.vip_restore_fail)
            refreshPricesAfterRestore()
        }) { orderId, productId, purchaseTime, purchaseToken ->
            Logger.d("restorePayStatusSuccess")
            SubscriptionConfig.INSTANCE.setGooglePlaySub(true)
            refreshPricesAfterRestore()
            queryHistory(orderId, productId, purchaseTime, purchaseToken, null)
        }
    }

    //用于区分挽留页调不调起订阅页

    override fun onBackPressed() {
        // Retention is offered only when the user is unsubscribed and the stored retention time is
        // stale. Today's date is stored before the retention page opens.
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub() && AppPreferences.INSTANCE.isRetentionTimeStale()) {
            AppPreferences.INSTANCE.setGoogleSubRetentionTime(DateUtils.INSTANCE.getTodayDate())
            val showText = "$tv1Free$sourceText"
            intentLauncher.launch(
                GoogleVipRetentionActivity::class.java,
                bundleOf("content" to showText),
                null
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result buys the primary SKU while the page stays open; any other
                    // result falls through to the default back behaviour.
                    startSubscribe(primarySku, true)
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The default of -1 maps to the first title in onCreate's when.
         */
        fun start(context: Context, sourceType: Int = -1) {
            context.startActivity(Intent(context, GoogleVipActivity::class.java).apply {
                putExtras(Bundle().apply { putInt("from", sourceType) })
            })
        }
    }


}
