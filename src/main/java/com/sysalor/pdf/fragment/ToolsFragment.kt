/*
 * Shows two lists of tool entries, one for PDF tools and one for code scanning, and routes taps on
 * them either to an image picker or to a bar code or QR scanner. Both ToolsAdapter instances
 * report taps through callBack, which asks for storage or camera permission before acting. The
 * picker path runs in a coroutine that waits for the picker result and passes the chosen paths to
 * PreCropActivity. The scan path stores the requested type in scanType before launching, because
 * scanLauncher's result handler reads that field afterwards. A header image opens
 * GoogleVipActivity and is hidden while isGooglePlaySub is true.
 */
package com.sysalor.pdf.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.sysalor.common.base.BaseFragment
import com.sysalor.pdf.activity.GoogleVipActivity
import com.sysalor.pdf.activity.PreCropActivity
import com.sysalor.pdf.activity.QrCodeActivity
import com.sysalor.pdf.activity.RateUsActivity
import com.sysalor.pdf.activity.ScanCodeResultActivity
import com.sysalor.pdf.adapter.ToolsAdapter
import com.zhihu.matisse.ui.MatisseActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.launch
import bean.ToolItem
import log.Logger
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import s3.createIntent
import s3.awaitIntentResult
import s3.requestPermission
import app.launcher.ActivityLauncher
import app.launcher.PermissionLauncher
import com.zhihu.matisse.Matisse
import app.binding.BaseTwoListBinding
import app.billing.SubscriptionConfig
import x3.setDebouncedClick
import app.image.EventTracker
import app.image.PermissionHelper
import app.image.PickerLauncher

class ToolsFragment : BaseFragment() {

    companion object {
        private const val TAG = "ToolsFragment"
        fun newInstance() = ToolsFragment()
    }

    /**
     * Binds lazily to the already inflated view, so the first access must come after onCreateView;
     * touching it earlier throws instead of caching a null binding.
     */
    private val binding: BaseTwoListBinding by lazy {
        if (view == null) throw IllegalStateException("Fragment $this does not have a view")
        DataBindingUtil.bind<BaseTwoListBinding>(requireView())
            ?.apply { lifecycleOwner = this@ToolsFragment }
            ?: throw IllegalStateException("DataBindingUtil.bind fail")
    }

    /**
     * These launchers are created with the fragment instance, so any registration they do happens
     * before the fragment is created, as AndroidX requires.
     */
    private val permissionRequester = PermissionLauncher(this)
    private val matisseLauncher = ActivityLauncher(this)

    override fun onResume() {
        super.onResume()
        updateNoAdsVisibility()
    }

    override fun getLayoutResId() = R.layout.fragment_tools

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the subscription screen; whether the button is visible is decided separately in
        // updateNoAdsVisibility.
        binding.imageView.setDebouncedClick {
            GoogleVipActivity.start(requireContext())
        }
        // Only the first entry carries an activity class; the other five pass null, so callBack
        // takes no action for them.
        val data = ArrayList<ToolItem>()

        data.add(
            ToolItem(
                R.drawable.ic_tools_images_topdf, R.string.tools_images_to_pdf, MatisseActivity::class.java,
                "工具页点击转换PDF"
            )
        )
        data.add(
            ToolItem(
                R.drawable.ic_tools_merge, R.string.tools_merge_pdf, null,
                "工具页点击合并PDF"
            )
        )
        data.add(
            ToolItem(
                R.drawable.ic_tools_split, R.string.tools_split_pdf, null,
                "工具页点击分割PDF"
            )
        )
        data.add(
            ToolItem(
                R.drawable.ic_tools_compress, R.string.tools_compress_pdf, null,
                "工具页点击压缩PDF"
            )
        )
        data.add(
            ToolItem(
                R.drawable.ic_tools_text, R.string.tools_extract_text, null,
                "工具页点击文字摘取"
            )
        )
        data.add(
            ToolItem(
                R.drawable.ic_tools_images_extract, R.string.tools_extract_images, null,
                "工具页点击图片摘取"
            )
        )

        // Both lists use the same permissionRequester and callBack, so the class in each ToolItem
        // is what decides the action.
        binding.recyclerView.adapter = ToolsAdapter(
            permissionRequester,
            ::callBack
        ).apply {
            setNewInstance(data)
        }

        // Both code entries point to QrCodeActivity, so the type argument that callBack receives
        // is the only thing that tells bar code from QR code.
        val dataCode = ArrayList<ToolItem>()
        dataCode.add(
            ToolItem(
                R.drawable.ic_tools_barcode,
                R.string.tools_barcode,
                QrCodeActivity::class.java,
                "工具页点击条形码"
            )
        )
        dataCode.add(
            ToolItem(
                R.drawable.ic_tools_qrcode,
                R.string.tools_qr_code,
                QrCodeActivity::class.java,
                "工具页点击二维码"
            )
        )
        binding.recyclerView2.adapter = ToolsAdapter(
            permissionRequester,
            ::callBack
        ).apply {
            setNewInstance(dataCode)
        }
    }

    /**
     * Compares the class by identity with two known activities; any other class, or null, falls
     * through and does nothing.
     */
    private fun callBack(type: Int, clazz: Class<*>?) {
        if (clazz == MatisseActivity::class.java) {
            permissionRequester.requestPermission(
                permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onGranted = {
                    createPdf()
                },
                onDenied = { denied ->
                    PermissionHelper.instance.showPermissionDialog(
                        requireContext(), denied,
                        getString(R.string.request_storage_permission)
                    )
                }
            )
        } else if (clazz == QrCodeActivity::class.java) {
            // The scan starts only from the granted callback, so a denied camera permission never
            // reaches startCodeScan.
            PermissionHelper.instance.requestCameraPermission(requireContext(), permissionRequester) {
                startCodeScan(type)
            }
        }
    }

    private fun createPdf() {
        // Tied to the fragment's lifecycle, so the coroutine and the pending await are cancelled
        // if the fragment is destroyed.
        lifecycleScope.launch {
            PickerLauncher.setUpMultiImagePicker(requireActivity())
            val intent = createIntent(
                matisseLauncher.context,
                MatisseActivity::class.java,
                null
            )
            val result = matisseLauncher.awaitIntentResult(intent)
            // A cancelled picker, missing result data or an empty selection all end the flow
            // without opening PreCropActivity.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@launch
                val paths = Matisse.obtainPathResult(data)
                if (paths.isNullOrEmpty()) return@launch
                PreCropActivity.start(requireContext(), paths as ArrayList<String>)
            }
        }
    }

    // QR_CODE,Bar Code （一维条形码）
    private fun startCodeScan(type: Int) {
        // Stored before launching because the scan result handler receives only the scanner's
        // result, not the type that was requested.
        scanType = type
        val scanOptions = ScanOptions()
        // Set before launching so the capture activity can read the mode when it opens.
        // QrCodeActivity is Java: its Companion field is reached through the field's type.
        val codeType: QrCodeActivity.Companion = QrCodeActivity.Companion
        codeType.setType(if (type == 0) "bar_code" else "qr_code")
        scanOptions.setCaptureActivity(QrCodeActivity::class.java)
        // Type 0 restricts the scanner to one-dimensional formats; any other value restricts it to
        // QR codes.
        if (type == 0) {
            scanOptions.setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES)
        } else {
            scanOptions.setDesiredBarcodeFormats("QR_CODE")
        }
        scanLauncher.launch(scanOptions)
    }

    /**
     * Defaults to 0, which the result handler treats as a bar code scan.
     */
    private var scanType: Int = 0

    /**
     * Called from onResume, so returning from the subscription screen refreshes the button without
     * recreating the view.
     */
    private fun updateNoAdsVisibility() {
        // Guards against onResume running with no view, where the lazy binding would throw.
        if (!isViewCreated()) return
        binding.imageView.visibility = if (SubscriptionConfig.INSTANCE.isGooglePlaySub) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val contents = result.contents
        // Non-null contents means a code was read; this opens the result screen first and then
        // calls RateUsActivity.showIfNeeded.
        if (contents != null) {
            Logger.log("position:${this@ToolsFragment.scanType}")
            EventTracker.trackScan("成功")
            ScanCodeResultActivity.start(
                requireContext(),
                contents,
            )
            // The argument differs by scan type and is taken from scanType, not from the result.
            RateUsActivity.showIfNeeded(
                requireContext(),
                if (this@ToolsFragment.scanType == 0)
                    7
                else
                    8
            )
        } else {
            // Null contents with no original intent is treated as the user backing out and is
            // tracked; an intent carrying the missing camera permission extra is only logged, and
            // any other intent is ignored.
            val originalIntent = result.originalIntent
            if (originalIntent == null) {
                Logger.d(TAG, "Cancelled scan")
                EventTracker.trackScan("点击返回")
            } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                Logger.d(TAG, "Cancelled scan due to missing camera permission")
            }
        }
    }
}
