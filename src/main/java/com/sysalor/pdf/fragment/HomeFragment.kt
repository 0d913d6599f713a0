/*
 * Shows the user's stored documents in a list backed by PdfDataViewModel, and redraws the list
 * each time the view model's LiveData emits. Reloads come from onResume, from the sort toggle
 * (whose checkbox state is passed as the sort flag) and from an "ACTION_HOME" broadcast, which
 * calls requestForceLoad. The floating button asks for storage permission, opens a multi-image
 * picker and hands the chosen paths to PreCropActivity. A long press puts the adapter into an edit
 * mode, where selected ids drive bulk deletion of both files and records. A bottom banner and tool
 * ads are shown unless the Google Play subscription is active.
 */
package com.sysalor.pdf.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import a5.DividerDecoration
import app.pdf.viewmodel.PdfDataViewModel
import com.sysalor.common.base.BaseFragment
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.pdf.activity.GoogleVipActivity
import com.sysalor.pdf.activity.HomeSearchActivity
import com.sysalor.pdf.activity.PreCropActivity
import com.sysalor.pdf.adapter.HomePdfDataAdapter
import com.sysalor.pdf.dialog.HomeMoreDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import listener.PdfItemListener
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import androidx.core.text.TextUtilsCompat
import app.ads.manager.PreviewAdManager
import app.ads.manager.ToolAdManager
import s3.createIntent
import s3.awaitIntentResult
import s3.requestPermission
import app.launcher.ActivityLauncher
import app.launcher.PermissionLauncher
import app.binding.BaseListBinding2
import app.billing.SubscriptionConfig
import x3.setDebounceClickListener
import app.util.DensityKt.dpToPx
import app.util.DensityKt.dpToPxInt
import app.image.EventTracker
import app.image.PermissionHelper
import app.image.PickerLauncher

class HomeFragment : BaseFragment() {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Binds to the fragment's existing view on first use and keeps that binding. Touching it
     * before a view exists throws, so it is only safe from onViewCreated on. The lifecycle owner
     * lets LiveData expressions in the layout update themselves.
     */
    private val binding: BaseListBinding2 by lazy {
        val view = view ?: throw IllegalStateException("Fragment $this does not have a view")
        DataBindingUtil.bind<BaseListBinding2>(view)?.apply { lifecycleOwner = this@HomeFragment }
            ?: throw IllegalStateException("DataBindingUtil.bind fail")
    }

    internal val viewModel: PdfDataViewModel by viewModels()

    private val pdfAdapter = HomePdfDataAdapter()

    private val permissionRequester = PermissionLauncher(this)


    private val activityLauncher = ActivityLauncher(this)

    private val homeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ACTION_HOME") {
                requestForceLoad()
            }
        }
    }


    /**
     * Runs on both hiding and showing. Because loadAd only adds a banner to an empty container,
     * repeated calls do not stack banners.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        loadAd()
    }

    /**
     * Order matters: the list reloads first, then the upgrade icon and banner follow the current
     * subscription state.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        updateAdVisibility()
        loadAd()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    /**
     * The checked state of cbFirst is passed as the sort flag, so the sort toggle only has to flip
     * the box and call this again.
     */
    override fun loadData() {
        super.loadData()
        viewModel.loadPdfDataList(binding.cbFirst.isChecked)
        viewModel.checkData()
    }

    /**
     * The observer is attached last, so the first emission finds the adapter, divider and footer
     * already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pdfAdapter
        binding.recyclerView.addItemDecoration(createItemDecoration())

        pdfAdapter.addFooterView(createFooterView())

        initListeners()

        viewModel.pdfDataLiveData.observe(this, this::setPdfList)
    }

    /**
     * Subscribers get the banner container emptied. Other users get showAd only while the
     * container has no children.
     */
    private fun loadAd() {
        if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            binding.flBottom.removeAllViews()
        } else {
            if (binding.flBottom.childCount == 0) {
                PreviewAdManager.INSTANCE.showAd(requireActivity(), binding.flBottom)
            }
        }
    }


    /**
     * The coroutine suspends until the picker returns. The ad call below therefore runs at once,
     * while the picker is still open, not after it closes. A cancelled, null or empty result
     * returns without opening PreCropActivity.
     */
    private fun createPdf() {
        lifecycleScope.launch {
            PickerLauncher.setUpMultiImagePicker(activity)
            val intent = createIntent(activityLauncher.context, MatisseActivity::class.java, null)
            val result = activityLauncher.awaitIntentResult(intent)
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val imagePaths = Matisse.obtainPathResult(data) ?: return@launch
                    if (imagePaths.isEmpty()) return@launch
                    PreCropActivity.start(requireContext(), imagePaths as ArrayList<String>)
                }
            }
        }
        ToolAdManager.INSTANCE.showAd(requireActivity())
    }


    // 添加底部空间占位
    private fun createFooterView(): View = View(context).apply {
        // Adds a 73dp blank row at the end of the list in the fragment's background colour, so the
        // last real item does not sit against the bottom edge.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPxInt(requireContext(), 73)
        )
        setBackgroundResource(R.color.fragment_background)
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        // 从右到左布局时分割线边距放在右侧
        val (left, right) = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            Pair(0, dpToPxInt(requireContext(), 51))
        } else {
            Pair(dpToPxInt(requireContext(), 51), 0)
        }

        return DividerDecoration.Builder(context)
            .setColor(resources.getColor(R.color.item_decoration_color))
            .setMargin(left, right)
            .setHeight(dpToPx(requireContext(), 0.5f))
            .build()
    }

    private fun initListeners() {
        binding.ivStart.setDebounceClickListener {
            GoogleVipActivity.start(requireContext())
            EventTracker.trackFileClick("去广告")
        }

        // A granted permission goes straight to createPdf. A denial shows a dialog built from
        // whatever the launcher passes to onDenied, together with the storage permission
        // explanation.
        binding.btnAction.setDebounceClickListener {
            EventTracker.trackFileClick("悬浮增加按钮")
            permissionRequester.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onGranted = {
                    createPdf()
                },
                onDenied = {
                    PermissionHelper.instance.showPermissionDialog(requireContext(),
                        it,
                        getString(R.string.request_storage_permission))
                })
        }

        // Returning true consumes the long press. Edit mode is entered only if the adapter is not
        // already in it.
        pdfAdapter.setOnItemLongClickListener { _, _, _ ->
            if (!pdfAdapter.isEditMode) {
                setDeleteMode(true)
            }
            true
        }

        binding.ivIcon.setDebounceClickListener {
            setDeleteMode(false)
        }

        binding.flRight.setDebounceClickListener {
            // 全选
            pdfAdapter.toggleSelectAll()
        }

        // Does nothing unless cbSecond is checked; that checkbox is handed to the adapter in
        // setDeleteMode. Files are deleted before their records, the result of each delete is
        // ignored, and edit mode is then left.
        binding.flLeft.setDebounceClickListener {
            if (!binding.cbSecond.isChecked) return@setDebounceClickListener
            pdfAdapter.data.forEach { pdf ->
                if (pdfAdapter.selectedIds.contains(pdf.id)) {
                    val file = File(pdf.path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            viewModel.deletePdfDataByIds(pdfAdapter.getSelectedIds())
            setDeleteMode(false)
        }

        // Each more-click builds a new dialog, whose rename and delete actions go through a
        // RenameCallback bound to that item.
        pdfAdapter.setListener(object : PdfItemListener {
            override fun onMoreClick(item: PdfData) {
                val dialog = HomeMoreDialog(requireContext(), item)
                dialog.setEditListener(RenameCallback(item, this@HomeFragment))
                dialog.showDialog()
            }
        })

        binding.flTop.setDebounceClickListener {
            // Toggle before loadData so the reload uses the new order.
            binding.cbFirst.toggle()

            EventTracker.trackFileClick("排序")
            loadData()
            ToolAdManager.INSTANCE.showAd(requireActivity())
        }


        // Starts the search screen first, then tries a tool ad.
        binding.ivEnd.setDebounceClickListener {
            EventTracker.trackFileClick("搜索")
            HomeSearchActivity.start(requireContext())
            ToolAdManager.INSTANCE.showAd(requireActivity())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setPdfList(pdfDataList: List<PdfData>) {
        pdfAdapter.setNewInstance(pdfDataList.toMutableList())
        pdfAdapter.notifyDataSetChanged()
        binding.llContent.isVisible = pdfDataList == null || pdfDataList.isEmpty()
    }

    /**
     * Edit mode hides rlLeft and shows rlRight; leaving it reverses both, and the adapter is told
     * the same state.
     */
    private fun setDeleteMode(isEditMode: Boolean) {
        binding.rlLeft.isGone = isEditMode
        binding.rlRight.isVisible = isEditMode
        pdfAdapter.setEditMode(isEditMode, binding.cbSecond)
    }

    /**
     * Guarded because binding throws before the view exists, and onResume can call this. The
     * upgrade icon is hidden for subscribers.
     */
    private fun updateAdVisibility() {
        if (isViewCreated()) {
            binding.ivStart.isVisible = !SubscriptionConfig.INSTANCE.isGooglePlaySub()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver stays registered from onCreate to onDestroy, so reload requests arrive even
        // while the fragment is hidden.
        // From API 33 a receiver states whether other apps may reach it: this one takes the app's own broadcasts only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(homeReceiver, IntentFilter("ACTION_HOME"), Context.RECEIVER_NOT_EXPORTED)
        } else requireActivity().registerReceiver(homeReceiver, IntentFilter("ACTION_HOME"))
    }

    /**
     * Undoes the registration made in onCreate. Without it the activity would keep a reference to
     * this receiver after the fragment is gone. It runs before super while requireActivity still
     * works.
     */
    override fun onDestroy() {
        requireActivity().unregisterReceiver(homeReceiver)
        super.onDestroy()
    }
}
