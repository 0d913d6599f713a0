/*
 * Shows the text of a scanned code, lets the user copy it to the clipboard and shows ads. Callers
 * launch it through start(), which puts the text under the "data_string" extra. onCreate reads
 * that extra into scannerContent and wires the back and copy buttons. copyToClipboard then reads
 * the text back from that view. The binding is lazy, so the layout is set only when onCreate first
 * touches it.
 */
package com.sysalor.pdf.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sysalor.common.base.BaseActivity
import toast.ToastUtils
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.ads.manager.BackAdManager
import app.ads.manager.ResultAdManager
import app.binding.BaseTopBarBinding
import app.image.EventTracker

class ScanCodeResultActivity : BaseActivity() {

    companion object {
        /**
         * Callers should go through this so the extra key matches the one onCreate reads; if the
         * extra is missing, the text view is given null.
         */
        fun start(context: Context, value: String) {
            val intent = Intent(context, ScanCodeResultActivity::class.java)
            intent.putExtra("data_string", value)
            context.startActivity(intent)
        }
    }

    /**
     * The first access calls setContentView, so the layout is inflated here rather than in an
     * explicit onCreate step. Setting lifecycleOwner lets LiveData expressions in the layout
     * follow this activity's lifecycle.
     */
    val binding: BaseTopBarBinding by lazy {
        DataBindingUtil.setContentView<BaseTopBarBinding>(
                this,
                R.layout.activity_scanner_code_result
        ).apply {
            lifecycleOwner = this@ScanCodeResultActivity
        }
    }

    /**
     * The top-bar back button also routes here, so the back ad manager is called on both the
     * system and on-screen back paths.
     */
    override fun onBackPressed() {
        //返回
        BackAdManager.INSTANCE.resetAndLoad()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.CF7F7F7)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val data =
                intent.getStringExtra("data_string")
        binding.scannerContent.text = data
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.copyButton.setOnClickListener {
            copyToClipboard()
            EventTracker.trackScan("成功页点击复制")
        }

        BackAdManager.INSTANCE.showAd(this, binding.adContainer)
        ResultAdManager.INSTANCE.showAd(this)
    }

    /**
     * Copies what the view currently shows, not the original extra, then toasts the copy-success
     * string.
     */
    fun copyToClipboard() {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(
                ClipData.newPlainText(
                        "simple text",
                        binding.scannerContent.text.toString()
                )
        )
        ToastUtils.show(getString(R.string.copy_success))
    }

}
