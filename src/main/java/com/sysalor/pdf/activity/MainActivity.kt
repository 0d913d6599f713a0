package com.sysalor.pdf.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ads.manager.BackAdManager
import app.ads.manager.ConvertAdManager
import app.ads.manager.ExitAdManager
import app.ads.manager.HomeAdManager
import app.ads.manager.OpenAdManager
import app.ads.manager.PreviewAdManager
import app.ads.manager.ResultAdManager
import app.ads.manager.ScanAdManager
import app.ads.manager.SplashAdManager
import app.ads.manager.ToolAdManager
import app.binding.MainTabsBinding
import app.pdf.viewmodel.BillingViewModel
import app.util.AppHolder
import app.util.StatsBootstrap
import com.sysalor.common.billing.AbstractGPBillingActivity
import com.sysalor.pdf.ads.dialog.ExitAdDialog
import com.sysalor.pdf.fragment.HomeFragment
import com.sysalor.pdf.fragment.SettingsFragment
import com.sysalor.pdf.fragment.ToolsFragment
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

/**
 * The main screen: three bottom tabs (home, tools, settings) over one fragment container. Each
 * tab's fragment is made on its first visit and then hidden and shown. start(context, tab) opens
 * the screen on a tab; on a running screen it switches to that tab. It is the screen that restores
 * the subscription from Play Billing (and loads the plans' prices) once billing connects; an owned
 * subscription is checked with the backend.
 */
class MainActivity : AbstractGPBillingActivity() {

    private val billingViewModel: BillingViewModel by viewModels()

    private val binding by lazy { DataBindingUtil.setContentView<MainTabsBinding>(this, R.layout.activity_main) }

    private var currentTab = TAB_HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switches from the start page are stored by now: the ad slots load here, ready for
        // the screens that show them.
        SplashAdManager.INSTANCE.loadAd()
        ExitAdManager.INSTANCE.loadAd()
        ResultAdManager.INSTANCE.loadAd()
        HomeAdManager.INSTANCE.loadAd()
        ToolAdManager.INSTANCE.loadAd()
        PreviewAdManager.INSTANCE.loadAd()
        ConvertAdManager.INSTANCE.loadAd()
        OpenAdManager.INSTANCE.loadAd()
        BackAdManager.INSTANCE.loadAd()
        ScanAdManager.INSTANCE.loadAd()
        binding.llHome.setOnClickListener { selectTab(TAB_HOME) }
        binding.llTool.setOnClickListener { selectTab(TAB_TOOLS) }
        binding.llSettings.setOnClickListener { selectTab(TAB_SETTINGS) }
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: intent.getIntExtra(KEY_TAB, TAB_HOME))
    }

    override fun shouldRestorePurchases(): Boolean = true

    override fun payForOrder(
        orderId: String,
        productId: String,
        purchaseTime: Long,
        purchaseToken: String,
        fail: (() -> Unit)?
    ) {
        val isDebug = AppHolder.isDebuggable()
        billingViewModel.verify(orderId, productId, purchaseTime, purchaseToken, StatsBootstrap.getDeviceId(this, isDebug))
    }

    /** Back asks before leaving, in the exit dialog that carries the exit ad. */
    override fun onBackPressed() {
        ExitAdDialog(this).apply { setExitListener { finish() } }.showPopupWindow()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent.getIntExtra(KEY_TAB, TAB_HOME))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        val tabViews = listOf(binding.llHome, binding.llTool, binding.llSettings)
        val transaction = supportFragmentManager.beginTransaction()
        for (index in tabViews.indices) {
            // The tab's views show selected; only the chosen tab's fragment is visible.
            tabViews[index].isSelected = index == tab
            val tag = "tab$index"
            var fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment == null && index == tab) {
                fragment = createFragment(index)?.also { transaction.add(R.id.flContainer, it, tag) }
            }
            if (fragment != null) {
                if (index == tab) transaction.show(fragment) else transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    /** The fragment of a tab. */
    private fun createFragment(tab: Int): Fragment? = when (tab) {
        TAB_HOME -> HomeFragment()
        TAB_TOOLS -> ToolsFragment()
        TAB_SETTINGS -> SettingsFragment()
        else -> null
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_TOOLS = 1
        const val TAB_SETTINGS = 2
        private const val KEY_TAB = "tab"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tab: Int = TAB_HOME) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .putExtra(KEY_TAB, tab)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
