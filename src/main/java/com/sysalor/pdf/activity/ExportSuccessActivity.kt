/*
 * Shows the result screen after a PDF export. The exported file's path arrives as an intent extra,
 * and its stored PdfData record is looked up on an IO coroutine. Back on the main thread, the
 * thumbnail and name are shown and the open and share buttons are wired to that record. Ads are
 * shown as the screen is created. Back navigation opens MainActivity instead of returning to the
 * previous screen.
 */
package com.sysalor.pdf.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.pdf.viewmodel.PdfDataViewModel
import com.bumptech.glide.Glide
import com.sysalor.common.base.BaseActivity
import com.sysalor.datasource.pdf.bean.PdfData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.ads.manager.HomeAdManager
import app.ads.manager.ResultAdManager
import app.binding.BaseShareBinding
import app.billing.SubscriptionConfig
import x3.setOnClick
import app.image.EventTracker
import app.image.FileHelper
import util.FileActions
import java.io.File

class ExportSuccessActivity : BaseActivity() {
    /**
     * The layout is inflated on the first read of binding, which in onCreate is the btnBack setup
     * on the main thread. The views therefore exist before the coroutine's main-thread block can
     * run.
     */
    private val binding: BaseShareBinding by lazy {
        DataBindingUtil.setContentView<BaseShareBinding>(
            this,
            R.layout.activity_success_export
        ).apply {
            lifecycleOwner = this@ExportSuccessActivity
        }
    }
    private val viewModel: PdfDataViewModel by viewModels()
    private var pdfData: PdfData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = resources.getColor(R.color.editor_status_bar_color)

        val exportPath = intent.getStringExtra("export_path")
        lifecycleScope.launch(Dispatchers.IO) {
            // Without a path, nothing is looked up and the open and share buttons get no click
            // handlers.
            exportPath ?: return@launch
            pdfData = viewModel.findPdfData(exportPath)
            // Views may only be touched on the main thread, so the result is handed over here. The
            // click handlers below read pdfData at the moment of the tap.
            withContext(Dispatchers.Main) {
                Glide.with(binding.ivThumb)
                    .load(pdfData?.pdfThumbnailPath)
                    .into(binding.ivThumb)
                binding.tvFileName.text = pdfData?.pdfName
                binding.tvOpen.setOnClickListener {
                    PdfViewerActivity.Companion.start(
                        this@ExportSuccessActivity,
                        pdfData?.path,
                        Uri.parse(pdfData?.pathUri),
                        false
                    )
                    EventTracker.trackShare("点击打开按钮")
                }
                binding.llWhatapp.setOnClickListener {
                    val uri = Uri.parse(pdfData?.pathUri)
                    // Sends the file's content uri to the app with the given package id.
                    FileActions.shareToApp(
                        this@ExportSuccessActivity,
                        "com.whatsapp",
                        uri
                    )
                    EventTracker.trackShare("点击whatapp")
                }
                binding.llShareMore.setOnClickListener {
                    val uri = Uri.parse(pdfData?.pathUri)
                    FileActions.sharePdf(this@ExportSuccessActivity, uri)
                    EventTracker.trackShare("点击更多")
                }
            }
        }

        // This button goes through the overridden onBackPressed below, so it tracks the event and
        // opens MainActivity.
        binding.btnBack.setOnClick {
            onBackPressed()
        }

        // Removes the image file at FileHelper's cache path each time this screen is created.
        File(FileHelper.instance.cacheImagePath).delete()

        showAdIfNeeded()
        ResultAdManager.INSTANCE.showAd(this@ExportSuccessActivity)
    }

    /**
     * The home ad goes into adContainer only if one is loaded and the user has no Google Play
     * subscription.
     */
    fun showAdIfNeeded() {
        if (HomeAdManager.INSTANCE.isAdReady() && !SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            HomeAdManager.INSTANCE.showAd(this, binding.adContainer)
        }
    }

    /**
     * Does not call super, so this screen is not simply finished. Instead it records the event,
     * resets the home ad so a new one loads, and opens MainActivity.
     */
    override fun onBackPressed() {
        EventTracker.trackShare("点击返回")
        HomeAdManager.INSTANCE.resetAndLoad()
        MainActivity.start(this)
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the screen shows nothing.
         */
        fun start(context: Context, exportPath: String) {
            val intent = Intent(context, ExportSuccessActivity::class.java)
            intent.putExtra("export_path", exportPath)
            context.startActivity(intent)
        }
    }
}
