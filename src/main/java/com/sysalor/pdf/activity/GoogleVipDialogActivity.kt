/*
 * Shows a bottom-anchored subscription sheet with two plans, a primary and a secondary, whose
 * SKUs, labels and prices come from SubscriptionConfig and BillingManager. onCreate reads the
 * entry point, wires the clicks and the terms link, fills in the plans and starts watching server
 * verification. updatePlansUI runs again when prices arrive, when a restore ends and when
 * verification reports back, and each run ends by closing the sheet if the subscription flag is
 * set. Purchases go through BillingManager, and restored orders go to payForOrder for
 * verification. Leaving without a subscription can first open a retention screen that may buy the
 * primary plan.
 */
package com.sysalor.pdf.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.billing.BillingManager
import app.billing.SubscriptionConfig
import app.binding.BaseRestoreBinding
import app.core.AppPreferences
import app.core.DateUtils
import app.launcher.ActivityLauncher
import log.Logger
import app.pdf.viewmodel.BillingViewModel
import toast.ToastUtils
import app.util.AppHolder
import app.util.Analytics
import app.util.StatsBootstrap
import x3.setDebouncedClickListener
import config.RemoteConfigManager
import com.sysalor.common.billing.AbstractGPBillingActivity
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class GoogleVipDialogActivity : AbstractGPBillingActivity() {

    /**
     * Lazy, so the layout becomes the content view on first access. bindClickListeners in onCreate
     * makes that first access, before any plan text is written.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BaseRestoreBinding>(
            this,
            R.layout.activity_google_vip_dialog
        ).apply {
            lifecycleOwner = this@GoogleVipDialogActivity
        }
    }

    private val viewModel: BillingViewModel by viewModels()

    /**
     * A value of 3 makes the year plan primary; any other value makes the month plan primary.
     */
    private var guideType = 0
    private var showFreeTrial = false

    private var weekSku: String = ""
    private var monthSku: String = ""
    private var yearSku: String = ""

    /**
     * Set by updatePlansUI and read later by the click handlers and the retention result, so they
     * hold whatever the last refresh chose. While empty, purchaseSku returns without buying.
     */
    private var primarySku: String = ""
    private var secondarySku: String = ""

    private var from = 0
    private var fromString = ""

    /**
     * Built from the primary plan only. onBackPressed joins freeTrialPrefix then retentionPrefix
     * to form the retention screen text.
     */
    private var freeTrialPrefix = ""
    private var retentionPrefix = ""

    private val router = ActivityLauncher(this)

    /**
     * Month and year fall back to built-in SKUs when config is empty, but week has none. The
     * emptiness checks below rely on that: the secondary plan is the week plan when a week SKU is
     * configured, otherwise the other of month and year.
     */
    private fun updatePlansUI() {
        guideType = SubscriptionConfig.INSTANCE.getGuideType()
        showFreeTrial = SubscriptionConfig.INSTANCE.getShowTrial() == 1

        weekSku = SubscriptionConfig.INSTANCE.getOrdinaryWeek()
        monthSku = SubscriptionConfig.INSTANCE.getOrdinaryMonth().ifEmpty { "pdf.month.3.99" }
        yearSku = SubscriptionConfig.INSTANCE.getOrdinaryYear().ifEmpty { "pdf.year.14.99_3" }

        Logger.d("skuWeek:$weekSku,skuMonth:$monthSku,skuYear:$yearSku")

        var primaryTerm = ""
        var secondaryTerm = ""
        var primaryPricePattern = ""
        var secondaryPricePattern = ""

        when (guideType) {
            3 -> {     // 年首推
                primarySku = yearSku
                primaryTerm = getString(R.string.vip_yearly)
                primaryPricePattern = getString(R.string.vip_year)
                retentionPrefix = getString(R.string.vip_retention_year)

                if (TextUtils.isEmpty(weekSku)) {
                    Logger.d("Another:Month")
                    secondarySku = monthSku
                    secondaryTerm = getString(R.string.vip_monthly)
                    secondaryPricePattern = getString(R.string.vip_month)
                } else {
                    Logger.d("Another:Week")
                    secondarySku = weekSku
                    secondaryTerm = getString(R.string.vip_weekly)
                    secondaryPricePattern = getString(R.string.vip_week)
                }
            }
            else -> {   // 默认月首推
                primarySku = monthSku
                primaryTerm = getString(R.string.vip_monthly)
                primaryPricePattern = getString(R.string.vip_month)
                retentionPrefix = getString(R.string.vip_retention_month)

                if (TextUtils.isEmpty(weekSku)) {
                    Logger.d("Another:Year")
                    secondarySku = yearSku
                    secondaryTerm = getString(R.string.vip_yearly)
                    secondaryPricePattern = getString(R.string.vip_year)
                } else {
                    Logger.d("Another:Weeks")
                    secondarySku = weekSku
                    secondaryTerm = getString(R.string.vip_weekly)
                    secondaryPricePattern = getString(R.string.vip_week)
                }
            }
        }

        // Texts are written only when BillingManager returns details for the SKU. Until prices
        // load, the labels keep their layout defaults, and onSkusPriceCallback runs this again.
        BillingManager.getInstance().getSkuDetail(primarySku)?.let { detail ->
            if (showFreeTrial) {
                if (primarySku.indexOf("_") != -1) {
                    // Trial length is the part of the SKU after the last underscore
                    val count = primarySku.substring(primarySku.lastIndexOf("_") + 1)
                    // For example, SKU "abc_7" gives count "7", and every "3" and "三" in the
                    // vip_free text becomes "7".
                    primaryTerm = getString(R.string.vip_free).replace("3", count).replace("三", count)
                    // The trailing comma separates this from retentionPrefix in the retention
                    // message.
                    freeTrialPrefix = "$primaryTerm,"
                }
            }

            binding.tvSub1.text = primaryTerm
            // retentionPrefix was reset from resources earlier in this call, so the detail is
            // formatted into it once per refresh rather than into an already formatted string.
            retentionPrefix = retentionPrefix.format(detail)
            binding.tvPrice1.text = primaryPricePattern.format(detail)
        }

        BillingManager.getInstance().getSkuDetail(secondarySku)?.let { detail ->
            if (showFreeTrial) {
                if (secondarySku.lastIndexOf("_") != -1) {
                    val count = secondarySku.substring(secondarySku.lastIndexOf("_") + 1)
                    secondaryTerm = getString(R.string.vip_free).replace("3", count).replace("三", count)
                }
            }

            binding.tvSub2.text = secondaryTerm
            binding.tvPrice2.text = secondaryPricePattern.format(detail)
        }

        // Runs on every refresh, so a restore or verification that sets the flag closes the sheet
        // here.
        finishIfVip()
    }

    private fun setupTermsText() {
        val tipText = getString(R.string.vip_tip)
        val privacyError = getString(R.string.vip_terms_privacy)
        val tips = tipText + " " + privacyError

        // With a 10-character tipText the span starts at 11, just after the space. If the privacy
        // text also occurs inside tipText, indexOf finds that earlier copy instead.
        val start = tips.indexOf(privacyError)
        val spanBuilder = SpannableString(tips)
        spanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@GoogleVipDialogActivity, PrivacyPolicyActivity::class.java))
            }
        }, start, start + privacyError.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            start, start + privacyError.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvTips.text = spanBuilder
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindClickListeners() {
        binding.ivBack.setDebouncedClickListener { onBackPressed() }
        binding.tvRestore.setDebouncedClickListener { restorePurchases() }
        binding.layoutSub1.setDebouncedClickListener { purchaseSku(primarySku) }
        binding.layoutSub2.setDebouncedClickListener { purchaseSku(secondarySku) }

        // A remote flag shrinks both plan titles.
        if (RemoteConfigManager.getInstance().isSmallFontEnabled()) {
            binding.tvSub1.textSize = 12f
            binding.tvSub2.textSize = 12f
        }

        setupTermsText()
    }

    private fun observeData() {
        // Fires after the verify call made in payForOrder posts a result, so the plans and the
        // close check are refreshed.
        viewModel.verifyLiveData.observe(this) {
            updatePlansUI()
        }
    }

    /**
     * When fromRetention is true, the click events are skipped, and the success callback logs the
     * retention event instead of the normal success events.
     */
    fun purchaseSku(sku: String, fromRetention: Boolean = false) {
        if (sku.isEmpty()) return
        if (!fromRetention) {
            Analytics.instance.logEvent("订阅点击", null)
            Analytics.instance.logEvent("订阅点击_${fromString}", null)
        }
        BillingManager.getInstance().purchaseSku(
            this,
            sku,
            PurchaseFailureCallback,
            PurchaseSuccessCallback(fromRetention, this)
        )
    }

    private fun restorePurchases() {
        Analytics.instance.logEvent("订阅页点击恢复", null)

        // The first lambda handles a failed restore; the second receives the found order's data.
        queryPurchases(
            {
                Logger.d("restorePayStatusFail")
                // Clears the flag so the finishIfVip check in updatePlansUI keeps the sheet open.
                SubscriptionConfig.INSTANCE.setGooglePlaySub(false)
                ToastUtils.showToast(R.string.vip_restore_fail)
                updatePlansUI()
            },
            { orderId, productId, purchaseTime, purchaseToken ->
                Logger.d("restorePayStatusSuccess")
                SubscriptionConfig.INSTANCE.setGooglePlaySub(true)
                updatePlansUI()
                // Passes no callback; this class's payForOrder does not use it in any case.
                payForOrder(orderId, productId, purchaseTime, purchaseToken, null)
            }
        )
    }

    /**
     * Refreshes after the base class has handled the price result, so the SKU details can be read.
     */
    override fun onSkusPriceCallback() {
        super.onSkusPriceCallback()
        updatePlansUI()
    }

    private fun finishIfVip() {
        if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            finish()
        }
    }

    override fun payForOrder(orderId: String, productId: String, purchaseTime: Long, purchaseToken: String, callback: (() -> Unit)?) {
        Logger.d("orderId:$orderId,productId:$productId,purchaseTime:$purchaseTime")
        // The device id is sent with the order for verification.
        val deviceId = StatsBootstrap.getDeviceId(this, AppHolder.isDebuggable())
        viewModel.verify(orderId, productId, purchaseTime, purchaseToken, deviceId)
    }

    /**
     * A single shared instance, since it holds no state.
     */
    object PurchaseFailureCallback : () -> Unit {
        override fun invoke() {
            Logger.d("订阅购买失败")
            ToastUtils.showToast(R.string.vip_fail)
        }
    }

    /**
     * Keeps the activity so it can read fromString for analytics and close the sheet on success.
     */
    class PurchaseSuccessCallback(private val isRetention: Boolean, private val activity: GoogleVipDialogActivity) : (String, String, Long, String) -> Unit {
        override fun invoke(orderId: String, productId: String, purchaseTime: Long, purchaseToken: String) {
            if (!isRetention) {
                Analytics.instance.logEvent("订阅成功", null)
                Analytics.instance.logEvent("订阅成功_${activity.fromString}", null)
            } else {
                Analytics.instance.logEvent("订阅挽留页挽留_购买成功", null)
            }

            Logger.d("订阅成功:$orderId")
            SubscriptionConfig.INSTANCE.setGooglePlaySub(true)
            ToastUtils.showToast(R.string.vip_success)
            // The flag was set just above, so this always finishes the activity.
            activity.finishIfVip()
        }
    }

    override fun onBackPressed() {
        // Only an unsubscribed user whose stored retention time counts as stale is offered the
        // retention screen; everyone else gets the normal back action.
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub() &&
            AppPreferences.INSTANCE.isRetentionTimeStale()
        ) {
            // Stored before the launch, so the staleness check sees today's date even if the
            // retention screen is left at once.
            AppPreferences.INSTANCE.setGoogleSubRetentionTime(DateUtils.INSTANCE.todayDate)
            val content = freeTrialPrefix + retentionPrefix
            router.launch(
                GoogleVipRetentionActivity::class.java,
                bundleOf("content" to content),
                null
            ) { resultCode, _ ->
                if (resultCode != RESULT_OK) {
                    super.onBackPressed()
                } else {
                    purchaseSku(primarySku, true)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras keep 0, and getInt also gives 0 for a missing key, so both cases map to
        // the same entry.
        from = intent.extras?.getInt("from") ?: from

        // Used as the analytics suffix. Unknown values give an empty suffix, so those events end
        // with a bare underscore.
        fromString = when (from) {
            -1 -> "顶部"
            0 -> "设置"
            1 -> "图片转PDF"
            2 -> "PDF合并"
            3 -> "文字摘取"
            else -> ""
        }

        bindClickListeners()
        updatePlansUI()
        observeData()

        Analytics.instance.logEvent("订阅展示", null)
        Analytics.instance.logEvent("订阅展示_$fromString", null)

        // Called after the content is set: the window fills the width, wraps its height and sits
        // at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun shouldRestorePurchases() = false
}
