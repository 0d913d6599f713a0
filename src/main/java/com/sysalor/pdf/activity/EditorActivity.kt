/*
 * Shows a list of cropped images one page at a time so the user can rotate, filter, adjust
 * contrast and brightness, re-crop or reorder them, then exports them all as one PDF. The page
 * adapter holds the images plus per-image rotation and filter maps, while this activity keeps its
 * own per-image maps, keyed by crop path, for the selected filter index and the two slider values.
 * Whenever the current page changes, those maps are read back into the filter list and sliders.
 * Export runs off the main thread, renders each image with its rotation and filter into cached
 * JPEGs, builds the PDF from them, and records the result through the view model.
 */
package com.sysalor.pdf.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pdf.viewmodel.PdfDataViewModel
import com.sysalor.common.base.BaseActivity
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.pdf.adapter.EditorPicViewPagerAdapter
import com.sysalor.pdf.adapter.FilterListAdapter
import com.sysalor.pdf.bean.CropImageData
import com.sysalor.pdf.dialog.InputNameDialog
import com.sysalor.pdf.dialog.LoadingDialog
import com.sysalor.pdf.dialog.OperationTipsDialog
import com.sysalor.pdf.enumData.FilterType
import com.sysalor.pdfimages.CreatePdfUtil
import app.binding.BaseEditorBinding
import app.core.UsageTracker
import app.image.FileHelper
import app.image.FilterFactory
import app.image.ImageUtils
import app.image.EventTracker
import app.launcher.ActivityLauncher
import app.util.DensityKt.dpToPxInt
import s3.createIntent
import s3.awaitIntentResult
import listener.OperationListener
import listener.NameListener
import toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class EditorActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Passes the list under the "_data" key, which onCreate reads back with the same key.
         */
        fun launch(context: Context, data: kotlin.collections.ArrayList<CropImageData>) {
            val intent = Intent(context, EditorActivity::class.java)
            intent.putExtra("_data", data)
            context.startActivity(intent)
        }
    }

    /**
     * The layout is inflated and set as content on first access, which happens in initListeners,
     * after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BaseEditorBinding>(this, R.layout.activity_editor_pdf_img)
            .apply {
                lifecycleOwner = this@EditorActivity
            }
    }

    /**
     * Kept in step with the adapter's list after crop and sort results come back.
     */
    private var cropImages: kotlin.collections.ArrayList<CropImageData>? = null

    private var picAdapter = EditorPicViewPagerAdapter()

    private var filterAdapter = FilterListAdapter()

    /**
     * Maps a crop image path to the index of its selected filter in the filter list; paths with no
     * entry fall back to index 0.
     */
    private var filterPositions = hashMapOf<String, Int>()

    /**
     * Maps a crop image path to a two-element array of contrast then brightness slider progress;
     * paths with no entry fall back to 25 and 50.
     */
    private val adjustProgress = hashMapOf<String, IntArray>()

    private val activityLauncher = ActivityLauncher(this)

    private val viewModel: PdfDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.editor_status_bar_color)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Must run before initViews, which hands this list to the page adapter.
        cropImages = intent.getSerializableExtra("_data") as ArrayList<CropImageData>
        initListeners()
        initViews()
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.llRotat.setOnClickListener(this)
        binding.llAdjust.setOnClickListener(this)
        binding.llFilter.setOnClickListener(this)
        binding.llCrop.setOnClickListener(this)
        binding.llSorting.setOnClickListener(this)
        binding.previousPic.setOnClickListener(this)
        binding.nextPic.setOnClickListener(this)
        binding.tvExport.setOnClickListener(this)
        // A filter pick applies the filter to the current page, or to every page when apply-all is
        // checked, and records the choice with the same scope.
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            val filterType = filterAdapter.data[position]
            val gpuFilter =
                FilterFactory.instance.createFilter(filterType)
            picAdapter.applyFilter(
                gpuFilter,
                getCurrentPicViewHolder(),
                binding.seekbarApplyAll.isChecked
            )
            filterAdapter.setSelectedPosition(position)
            saveFilterPosition(position)
            // Picking a filter resets both sliders to the defaults that restoreAdjustProgress also
            // uses, and then stores those defaults. Setting progress in code only fires
            // onProgressChanged, so the value labels update but no adjustment is sent to the
            // adapter.
            binding.contrastSeekbar.progress = 25
            binding.brightnessSeekbar.progress = 50
            saveAdjustProgress()
        }
        binding.seekbarApplyAll.setOnCheckedChangeListener { _, _ ->
            EventTracker.trackEdit("点击应用所有")
        }
        binding.contrastSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.contrastValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The label always holds the last progress from onProgressChanged, so it equals
                // the slider position when the drag ends.
                val value: Int = binding.contrastValue.text.toString().toInt()
                // The adjustment is sent once, when the drag ends, rather than on each progress
                // step.
                picAdapter.adjustFilterValue(
                    FilterType.CONTRAST,
                    value,
                    getCurrentPicViewHolder()
                )
                saveAdjustProgress()
                EventTracker.trackEdit("使用调节_对比度")
            }
        })
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.brightnessValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val value: Int = binding.brightnessValue.text.toString().toInt()
                picAdapter.adjustFilterValue(
                    FilterType.BRIGHTNESS,
                    value,
                    getCurrentPicViewHolder()
                )
                saveAdjustProgress()
                EventTracker.trackEdit("使用调节_亮度")
            }
        })
        binding.picViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires for button navigation too, since switchPage sets currentItem, so the sliders
            // always show the stored values of the newly shown page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                restoreAdjustProgress()
            }
        })
    }

    private fun initViews() {
        // Swiping is turned off, so pages change only through the previous and next buttons.
        binding.picViewPager.isUserInputEnabled = false
        // Off-screen pages are kept only as the inner RecyclerView's cache allows.
        binding.picViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.picViewPager.adapter = picAdapter
        picAdapter.setList(cropImages)
        updatePageIndicator()
        // The checked state of nextPic acts as its enabled flag, and onClick ignores taps while it
        // is unchecked, so a single image leaves no page to move to.
        if (cropImages?.size == 1) {
            binding.nextPic.isChecked = false
        }
        binding.editFilterList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.editFilterList.addItemDecoration(createSpacingDecoration(this))
        binding.editFilterList.adapter = filterAdapter
        // Selects the stored filter for the first page, which is index 0 until the user picks one.
        restoreFilter()
        ensureMinWidth(binding.tvExport)
    }

    /**
     * Waits for the first layout pass so the measured width is known, then raises the width to 66
     * dp if it came out narrower.
     */
    fun ensureMinWidth(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the check runs only once and the layoutParams change below
                // does not trigger it again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val minWidthPx = dpToPxInt(this@EditorActivity, 66) // 最小宽度

                val params = view.layoutParams
                if (view.width < minWidthPx) {
                    params.width = minWidthPx
                }
                view.layoutParams = params
            }
        })
    }

    /**
     * Adds 5 dp after each filter item on its trailing side: the right edge in left-to-right
     * layouts and the left edge in right-to-left ones.
     */
    private fun createSpacingDecoration(context: Context): RecyclerView.ItemDecoration {
        val space = dpToPxInt(context, 5)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    outRect.set(space, 0, 0, 0)
                } else {
                    outRect.set(0, 0, space, 0)
                }
            }
        }
    }

    private fun updatePageIndicator() {
        val currentItem = binding.picViewPager.currentItem
        // Shows a one-based position, for example "1/3" on the first of three pages.
        binding.tvNumber.text = "${currentItem + 1}/${picAdapter.data.size}"
    }

    /**
     * Confirming leaves the editor without exporting, and cancelling just closes the dialog.
     */
    private fun showBackDialog() {
        val title = getString(R.string.edit_back)
        val content = getString(R.string.edit_back_tips)
        val dialog = OperationTipsDialog(this, title, content)
        dialog.setListener(object : OperationListener {
            override fun confirm() {
                EventTracker.trackEdit("返回弹窗点击确定")
                finish()
            }

            override fun cancel() {
                EventTracker.trackEdit("返回弹窗点击取消")
            }
        })
        dialog.show()
    }

    fun showExportNameDialog() {
        val dialog = InputNameDialog(this)
        dialog.setListener(object : NameListener {
            override fun onNameConfirmed(name: String) {
                EventTracker.trackEdit("导出弹窗点击确定")
                // A name such as "scan" becomes scan.pdf in the PDF folder. If that file already
                // exists, the dialog stays open with a prompt and nothing is exported.
                val filePath = FileHelper.getInstance().pdfPath + File.separator + name + ".pdf"
                val pdfFile = File(filePath)
                if (pdfFile.exists()) {
                    ToastUtils.showShort(R.string.edit_export_filename_repeat_prompt)
                } else {
                    dialog.dismiss()
                    exportPdf(name)
                }
            }
        })
        dialog.show()
    }

    private fun exportPdf(pdfName: String) {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        // The rendering, PDF creation and data saving below run on the IO dispatcher. View reads
        // and UI changes switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val imagesUri = kotlin.collections.ArrayList<String>()
            val adapterData = picAdapter.data
            val rotationMap = picAdapter.rotationMap
            val filterMap = picAdapter.filterMap
            var itemWidth = 0
            var itemHeight = 0
            // View sizes may only be read on the main thread. If the current page has no bound
            // view holder, both sizes stay 0.
            withContext(Dispatchers.Main) {
                getCurrentPicViewHolder()?.itemView?.findViewById<ImageView>(R.id.gpuImage)
                    ?.let { gpuImage ->
                        itemWidth = gpuImage.width
                        itemHeight = gpuImage.height
                    }
            }
            val cacheImagePath = FileHelper.getInstance().cacheImagePath
            val filesImagePath = FileHelper.getInstance().filesImagePath
            val pdfPath = FileHelper.getInstance().pdfPath
            var pdfThumbPath = ""
            // Each page is loaded at the current page's display size, rotated only when its stored
            // angle is non-zero, given its stored filter, and written to a uniquely timed JPEG in
            // the cache folder. The list order here is the page order of the PDF.
            adapterData.forEachIndexed { index, cropImageData ->
                val imagePath = cropImageData.cropImagePath
                val bitmap = ImageUtils.loadBitmap(
                    this@EditorActivity,
                    imagePath,
                    itemWidth,
                    itemHeight
                )
                // Images never rotated have no map entry and count as 0 degrees.
                val rotate = rotationMap[imagePath] ?: 0f
                val rotateBitmap = if (rotate != 0f) {
                    ImageUtils.rotateBitmap(bitmap, rotate)
                } else {
                    bitmap
                }
                val gpuFilter = filterMap[imagePath]
                val filteredBitmap = ImageUtils.applyFilter(
                    this@EditorActivity,
                    rotateBitmap,
                    gpuFilter
                )
                val cacheFile =
                    File(cacheImagePath, "cacheCrop_${System.currentTimeMillis()}.jpg")
                val nowImagePath = cacheFile.absolutePath
                ImageUtils.saveAsJpeg(filteredBitmap, cacheFile)
                imagesUri.add(nowImagePath)
                // The first page's filtered image is also saved in the files folder, and its path
                // goes into the saved record as the thumbnail.
                if (index == 0) { // 第一页生成缩略图
                    val pdfThumbnailsFile = File(
                        filesImagePath, "pdfThumbnails_${System.currentTimeMillis()}.jpg"
                    )
                    pdfThumbPath = pdfThumbnailsFile.absolutePath
                    ImageUtils.saveAsJpeg(filteredBitmap, pdfThumbnailsFile)
                }
            }
            val options = CreatePdfUtil.createOptions()
            options.imagesUri = imagesUri
            options.setOutFilePath(pdfPath + File.separator + pdfName + ".pdf")
            // The saved record is only written when creation succeeds. It gets the output path,
            // its URI, the image count, the thumbnail path, the chosen name and the current time.
            val result = CreatePdfUtil.create(options)
            if (result) {
                // Registers the new file with the system's media scan before its URI is built.
                FileHelper.getInstance().scanFile(this@EditorActivity, options.outFilePath)
                val fileUri = FileHelper.getInstance().pathToUri(options.outFilePath)
                PdfData(
                    0L,
                    options.outFilePath,
                    fileUri.toString(),
                    imagesUri.size,
                    pdfThumbPath,
                    pdfName,
                    System.currentTimeMillis(),
                    false
                ).apply {
                    viewModel.savePdfData(this)
                }
            }
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                UsageTracker.instance.incrementImageToPdfUsage()
                // On failure, any partly written output file is deleted. On success, the success
                // screen opens with the PDF path, a rating prompt may follow, and the editor
                // closes.
                if (!result) {
                    ToastUtils.showShort(R.string.edit_convert_pdf_fail_tips)
                    val pdfFile = File(options.outFilePath)
                    pdfFile.delete()
                    EventTracker.trackEdit("导出失败")
                } else {
                    UsageTracker.instance.clearAdLock()
                    EventTracker.trackEdit("导出成功")
                    ExportSuccessActivity.start(this@EditorActivity, options.outFilePath)
                    RateUsActivity.showIfNeeded(this@EditorActivity, 1)
                    finish()
                }
            }
        }
    }

    /**
     * Callers check the nav button's enabled state first, so the new index stays within the list.
     * Setting currentItem fires onPageSelected, which restores the sliders, before the buttons,
     * filter selection and page rebind below.
     */
    private fun switchPage(isNext: Boolean) {
        var currentItem = binding.picViewPager.currentItem
        if (isNext) currentItem++ else currentItem--
        binding.picViewPager.currentItem = currentItem
        updateNavButtons()
        restoreFilter()
        // Rebinds the newly shown page so it renders with its stored edits.
        picAdapter.notifyItemChanged(currentItem)
    }

    /**
     * The adjust and filter panels are mutually exclusive: one is visible, the other gone, and the
     * tab indicators are checked to match.
     */
    private fun showAdjustPanel(show: Boolean) {
        binding.llAdjustEditContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.llFilterEditorContainer.visibility = if (show) View.GONE else View.VISIBLE
        binding.ctvAdjustImage.isChecked = show
        binding.ctvAdjustText.isChecked = show
        binding.ctvFilterImage.isChecked = !show
        binding.ctvFilterText.isChecked = !show
    }

    fun updateNavButtons() {
        val currentItem = binding.picViewPager.currentItem
        // For example, with 3 items on index 2, next becomes unchecked because 3 equals 2 + 1, and
        // previous stays checked.
        binding.nextPic.isChecked = picAdapter.itemCount != currentItem + 1
        binding.previousPic.isChecked = currentItem != 0
        updatePageIndicator()
    }

    /**
     * With apply-all checked, every page gets the current slider values. Otherwise only the
     * current page's entry changes.
     */
    fun saveAdjustProgress() {
        val currentPath = getCurrentCropImagePath()
        val contrast = binding.contrastSeekbar.progress
        val brightness = binding.brightnessSeekbar.progress
        if (!binding.seekbarApplyAll.isChecked) {
            adjustProgress[currentPath] = intArrayOf(contrast, brightness)
        } else {
            for (item in picAdapter.data) {
                adjustProgress[item.cropImagePath] = intArrayOf(contrast, brightness)
            }
        }
    }

    /**
     * Same scoping as saveAdjustProgress: with apply-all checked, every page stores the same
     * filter index.
     */
    fun saveFilterPosition(position: Int) {
        if (!binding.seekbarApplyAll.isChecked) {
            filterPositions[getCurrentCropImagePath()] = position
        } else {
            for (item in picAdapter.data) {
                filterPositions[item.cropImagePath] = position
            }
        }
    }

    /**
     * Pages never adjusted get 25 and 50. Setting progress here only updates the labels, so the
     * stored look is then re-rendered through the adapter.
     */
    fun restoreAdjustProgress() {
        val currentPath = getCurrentCropImagePath()
        val progress =
            adjustProgress[currentPath] ?: intArrayOf(25, 50)
        binding.contrastSeekbar.progress = progress[0]
        binding.brightnessSeekbar.progress = progress[1]
        picAdapter.refreshItem(getCurrentPicViewHolder())
    }

    /**
     * Tells the filter list which image is current and which index to mark as selected.
     */
    fun restoreFilter() {
        val currentPath = getCurrentCropImagePath()
        var selectedPosition = filterPositions[currentPath] ?: 0
        if (filterPositions.containsKey(currentPath)) {
            selectedPosition = filterPositions[currentPath] ?: 0
        }
        filterAdapter.setImagePath(currentPath, selectedPosition)
    }

    /**
     * Back never closes the editor directly; it always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        EventTracker.trackEdit("点击返回")
        showBackDialog()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> onBackPressed()
            R.id.llAdjust -> {
                EventTracker.trackEdit("点击调节")
                showAdjustPanel(true)
            }

            R.id.llFilter -> {
                EventTracker.trackEdit("点击滤镜")
                showAdjustPanel(false)
            }

            // An unchecked nav button means there is no page in that direction, so the tap is
            // ignored.
            R.id.nextPic -> if (!binding.nextPic.isChecked) return else switchPage(true)
            R.id.previousPic -> if (!binding.previousPic.isChecked) return else switchPage(false)
            R.id.llRotat -> {
                EventTracker.trackEdit("点击旋转")
                picAdapter.rotateItem(getCurrentPicViewHolder())
            }

            R.id.llCrop -> {
                EventTracker.trackEdit("点击裁剪")
                // Opens the single-image cropper for the current page and suspends until it
                // returns.
                lifecycleScope.launch {
                    val bundle = Bundle()
                    bundle.putSerializable("_data", getCurrentCropImage())
                    activityLauncher.awaitIntentResult(
                        createIntent(
                            activityLauncher.context,
                            SingleImageCropActivity::class.java,
                            bundle
                        )
                    )
                        .apply {
                            if (resultCode == RESULT_OK) {
                                // A result without data ends the coroutine without changing
                                // anything.
                                val resultIntent = data ?: return@launch
                                val newItem =
                                    resultIntent.getSerializableExtra("_resultData") as CropImageData
                                // The re-cropped image has a new path with no stored filter or
                                // slider values, so its filter selection starts at index 0.
                                filterAdapter.setImagePath(
                                    newItem.cropImagePath,
                                    0
                                )
                                // Replaces only the current page, keeping the others and their
                                // positions.
                                picAdapter.setData(binding.picViewPager.currentItem, newItem)
                                cropImages = picAdapter.data as ArrayList<CropImageData>
                            }
                        }
                }
            }

            R.id.llSorting -> {
                EventTracker.trackEdit("点击排序")
                lifecycleScope.launch {
                    val bundle = Bundle()
                    // Sends the whole current list, including any re-cropped items, to the sorting
                    // screen.
                    bundle.putSerializable("_data", picAdapter.data as ArrayList<CropImageData>)
                    activityLauncher.awaitIntentResult(
                        createIntent(
                            activityLauncher.context,
                            SortingImageActivity::class.java,
                            bundle
                        )
                    )
                        .apply {
                            if (resultCode == RESULT_OK) {
                                val resultIntent = data ?: return@launch
                                // The reordered list replaces the adapter data. The stored maps
                                // are keyed by path, not index, so each image keeps its filter and
                                // slider values after reordering.
                                cropImages =
                                    resultIntent.getSerializableExtra("_resultData") as ArrayList<CropImageData>
                                picAdapter.setList(cropImages)
                                updatePageIndicator()
                                // The restores run after 100 ms so the pager can lay out the new
                                // list first, since they look up the current page's view holder
                                // and path.
                                binding.nextPic
                                    .postDelayed({
                                        restoreFilter()
                                        updateNavButtons()
                                        restoreAdjustProgress()
                                    }, 100)
                            }
                        }
                }
            }

            R.id.tvExport -> {
                EventTracker.trackEdit("点击导出")
                showExportNameDialog()
            }
        }
    }

    /**
     * Reads the adapter entry at the pager's current index. An empty list would make this index
     * out of range.
     */
    private fun getCurrentCropImage(): CropImageData {
        val currentItem = binding.picViewPager.currentItem
        return picAdapter.data[currentItem]
    }

    fun getCurrentCropImagePath(): String {
        val currentItem = binding.picViewPager.currentItem
        return picAdapter.data[currentItem].cropImagePath
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. The result is null when the current
     * page is not bound, and callers pass that on to the adapter.
     */
    fun getCurrentPicViewHolder(): RecyclerView.ViewHolder? {
        val currentItem = binding.picViewPager.currentItem
        return (binding.picViewPager[0] as RecyclerView)
            .findViewHolderForAdapterPosition(currentItem)
    }
}
