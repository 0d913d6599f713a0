/*
 * Collects user feedback in a window sized like a dialog and hands it to a mail app. Cancel or an
 * empty message just closes the screen. Otherwise sendFeedback builds a mail intent with the text,
 * a device report and a subject naming the app and its version, opens a chooser, then closes.
 */
package com.sysalor.pdf.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysalor.common.base.BaseActivity
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.binding.BaseConfirmBinding
import x3.setOnClick
import app.util.DeviceInfo

class FeedbackActivity : BaseActivity() {
    private val binding: BaseConfirmBinding by lazy {
        DataBindingUtil.setContentView<BaseConfirmBinding>(
            this,
            R.layout.activity_feedback
        ).apply {
            lifecycleOwner = this@FeedbackActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnCancel.setOnClick {
            onBackPressed()
        }
        binding.btnOk.setOnClick {
            val content = binding.editText.text.toString()
            sendFeedback(content)
        }
        // Sets the window to full width but only as tall as its content. This runs after the
        // layout has been inflated through binding.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun sendFeedback(content: String) {
        // Whitespace-only input, for example "   ", trims to empty, so the screen closes without
        // opening mail.
        if (content.trim().isEmpty()) {
            onBackPressed()
            return
        }
        val report = DeviceInfo.buildDeviceReport(
            this,
            getString(R.string.feedback_email_report_tail)
        )
        // Three newlines keep the user's text apart from the device report.
        val fullText = content + "\n\n\n" + report
        val subjectBase = String.format(
            getString(R.string.feedback_to_app),
            getString(R.string.app_name)
        )
        val version = DeviceInfo.instance.getAppVersion(this)
        // SENDTO with a mailto: uri limits the handlers to mail apps.
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
        intent.data = android.net.Uri.parse("mailto:")
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "$subjectBase $version")
        intent.putExtra(android.content.Intent.EXTRA_TEXT, fullText)

        val chooserIntent = android.content.Intent.createChooser(
            intent,
            resources.getString(R.string.feedback_action_title)
        )
        // NEW_TASK starts the chooser in its own task.
        chooserIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(chooserIntent)
        // Closes the feedback screen right after the chooser is started.
        onBackPressed()
    }


}
