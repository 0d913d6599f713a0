/*
 * Shows a batch of images, passed in as file paths, so the user can set a crop frame for each one,
 * reset, delete or replace pages, and then crop them all and hand the results to EditorActivity. A
 * ViewPager2 shows one crop view per image, and a horizontal thumbnail list mirrors it. Both
 * adapters are filled from the same list of paths, so every edit has to touch both at the same
 * index. Each change of page ends in refreshNavState, which brings the arrows, the thumbnail
 * selection, the scroll position and the counter into line. On "next", cropping runs on the IO
 * dispatcher and writes JPEGs to the cache folder, then the screen finishes.
 */
package com.sysalor.pdf.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.sysalor.common.base.BaseActivity
import com.sysalor.pdf.adapter.CropImageAdapter
import com.sysalor.pdf.adapter.CropViewPagerAdapter
import com.sysalor.pdf.bean.CropImageData
import com.sysalor.pdf.dialog.LoadingDialog
import com.sysalor.pdf.dialog.OperationTipsDialog
import com.sysalor.smartcropper.SmartCropper
import com.sysalor.smartcropper.view.CropImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.PicEditorBinding
import app.image.EventTracker
import app.image.FileHelper
import app.image.ImageUtils
import app.image.PermissionHelper
import app.image.PickerLauncher
import app.launcher.ActivityLauncher
import app.launcher.PermissionLauncher
import app.launcher.VoidLauncher
import s3.awaitIntentResult
import s3.createIntent
import s3.requestPermission
import listener.OperationListener
import app.util.DensityKt.dpToPxInt
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File

class PreCropActivity : BaseActivity(), View.OnClickListener {

    /**
     * Reading this for the first time, in initViews, inflates the layout as the content view.
     * Setting the lifecycle owner lets bound data follow this activity.
     */
    private val binding: PicEditorBinding by lazy {
        DataBindingUtil.setContentView<PicEditorBinding>(
            this,
            R.layout.activity_pre_crop
        ).apply { lifecycleOwner = this@PreCropActivity }
    }
    private var viewPagerAdapter: CropViewPagerAdapter? = null
    private var imageAdapter: CropImageAdapter? = null
    /**
     * The paths come from the "crop_pic" extra that start() puts in. The value is null if the
     * extra is missing.
     */
    private val cropPaths: ArrayList<String>? by lazy {
        intent.getStringArrayListExtra("crop_pic")
    }

    private val permissionLauncher = PermissionLauncher(this)

    private val pickerLauncher = ActivityLauncher(this)


    /**
     * Back never leaves at once: the screen closes only when the confirm dialog is accepted.
     */
    override fun onBackPressed() {
        EventTracker.trackBatchCrop("点击返回")
        showBackConfirm()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> onBackPressed()

            R.id.previousPic -> {
                // isChecked serves as the enabled flag for the arrow. refreshNavState clears it on
                // the first or last page, so a tap there does nothing.
                if (binding.previousPic.isChecked) {
                    moveToPage(forward = false)
                }
            }

            R.id.nextPic -> {
                if (binding.nextPic.isChecked) {
                    moveToPage(forward = true)
                }
            }

            R.id.llReset -> {
                EventTracker.trackBatchCrop("点击重置")
                // There is nothing to reset before the pager adapter exists.
                val adapter = viewPagerAdapter ?: return
                // The frame goes back round the whole image, and that is stored for the page.
                val holder = getCurrentViewHolder()
                holder?.itemView?.findViewById<CropImageView>(R.id.cropImage)?.reset()
                adapter.saveCropPoints(holder)
            }

            R.id.llDelete -> {
                EventTracker.trackBatchCrop("点击删除")
                showDeleteConfirm()
            }

            R.id.llReplace -> {
                EventTracker.trackBatchCrop("点击替换")
                startReplace()
            }

            R.id.tvNext -> {
                EventTracker.trackBatchCrop("点击下一步")
                cropImageAndNext()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setStatusBarColor(this.resources.getColor(R.color.editor_status_bar_color))
        initViews()
        bindListeners()
    }

    private fun initViews() {
        // Swiping is turned off, so the page changes only through the arrows or the thumbnails,
        // and each path calls refreshNavState.
        binding.picViewPager.isUserInputEnabled = false
        binding.picViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPagerAdapter = CropViewPagerAdapter().also {
            binding.picViewPager.adapter = it
            it.setList(cropPaths)
        }
        imageAdapter = CropImageAdapter().also {
            binding.editPicList.apply {
                layoutManager = LinearLayoutManager(this@PreCropActivity, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(createItemSpacing(this@PreCropActivity))
                adapter = it
            }
            it.setList(cropPaths)
        }
        updatePageIndicator()
        // With a single image there is no next page, so the next arrow starts off.
        if (cropPaths?.size == 1) {
            binding.nextPic.isChecked = false
        }
        binding.tvNext.ensureMinWidth()
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.previousPic.setOnClickListener(this)
        binding.nextPic.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.llReset.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
        binding.llReplace.setOnClickListener(this)
        // A thumbnail tap jumps straight to that page with no animation, then syncs the rest of
        // the UI.
        imageAdapter?.setOnItemClickListener { _, _, position ->
            imageAdapter?.setSelectedPosition(position)
            binding.picViewPager.setCurrentItem(position, false)
            refreshNavState()
        }
    }

    private fun startReplace() {
        // Replacing needs storage permission. A denial goes to handlePermissionResult, which
        // explains why it is needed.
        permissionLauncher.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onGranted = { replaceCropImage() },
            onDenied = { launcher -> handlePermissionResult(launcher) })
    }

    private fun updatePageIndicator() {
        // The counter is 1-based: the third of five pages shows "3/5".
        val position = binding.picViewPager.currentItem + 1
        val total = viewPagerAdapter?.data?.size ?: 0
        binding.tvNumber.text = "$position/$total"
    }

    private fun refreshNavState() {
        val currentIndex = binding.picViewPager.currentItem
        // With four pages lastIndex is 3, so on index 3 the next arrow is cleared, and on index 0
        // the previous arrow is cleared.
        val lastIndex = (viewPagerAdapter?.itemCount ?: 0) - 1
        binding.nextPic.isChecked = currentIndex != lastIndex
        binding.previousPic.isChecked = currentIndex != 0
        imageAdapter?.setSelectedPosition(currentIndex)
        binding.editPicList.scrollToPosition(currentIndex)
        updatePageIndicator()
    }

    private fun moveToPage(forward: Boolean) {
        // No bounds check is made here. Callers rely on the isChecked guards in onClick to stay
        // inside the list.
        val newPosition = binding.picViewPager.currentItem + if (forward) 1 else -1
        binding.picViewPager.setCurrentItem(newPosition, false)
        refreshNavState()
    }

    /**
     * Opens the single-image picker and suspends until it returns. Nothing changes if the result
     * is not RESULT_OK or has no data.
     */
    private fun replaceCropImage() = lifecycleScope.launch {
        PickerLauncher.setUpSingleImagePicker(this@PreCropActivity)
        val result = pickerLauncher.awaitIntentResult(
            createIntent(
                pickerLauncher.context,
                MatisseActivity::class.java,
                null
            )
        )
        if (result.resultCode != Activity.RESULT_OK) return@launch
        val pickedUri = result.data ?: return@launch

        // Only the first picked path is used. A null or empty result ends the replace.
        val imagePath = Matisse.obtainPathResult(pickedUri)
            ?.takeIf { it.isNotEmpty() }
            ?.get(0) ?: return@launch
        val currentIndex = binding.picViewPager.currentItem

        // Both adapters get the new path at the same index, so the thumbnail and the page show the
        // same image.
        imageAdapter?.data?.apply {
            this[currentIndex] = imagePath
            imageAdapter?.notifyItemChanged(currentIndex)
        }
        viewPagerAdapter?.data?.apply {
            this[currentIndex] = imagePath
            viewPagerAdapter?.notifyItemChanged(currentIndex)
        }
    }

    private fun handlePermissionResult(launcher: VoidLauncher) {
        PermissionHelper.instance.showPermissionDialog(
            this,
            launcher,
            getString(R.string.request_storage_permission)
        )
    }

    /**
     * 删除确认
     */
    private fun showDeleteConfirm() {
        OperationTipsDialog(
            this,
            getString(R.string.delete),
            getString(R.string.edit_delete_tips)
        ).apply {
            setListener(object : OperationListener {
                override fun confirm() {
                    EventTracker.trackBatchCrop("点击确定")
                    val currentIndex = binding.picViewPager.currentItem

                    // Removing from both adapters at the same index keeps the page list and the
                    // thumbnail list aligned.
                    viewPagerAdapter?.removeAt(currentIndex)
                    imageAdapter?.removeAt(currentIndex)

                    // Deleting the last remaining image closes the screen.
                    val isEmpty = imageAdapter?.data?.size == 0
                    if (isEmpty) {
                        finish()
                    } else {
                        // The sync runs 200 ms later and reads currentItem only then, after the
                        // pager has handled the removal.
                        binding.picViewPager.postDelayed({
                            imageAdapter?.setSelectedPosition(binding.picViewPager.currentItem)
                            refreshNavState()
                        }, 200)
                    }
                }

                override fun cancel() {
                    EventTracker.trackBatchCrop("点击取消")
                }
            })
        }.show()
    }

    /**
     * 返回确认
     */
    private fun showBackConfirm() {
        OperationTipsDialog(
            this,
            getString(R.string.edit_back),
            getString(R.string.edit_back_tips)
        ).apply {
            setListener(object : OperationListener {
                override fun confirm() {
                    EventTracker.trackBatchCrop("返回弹窗点击确定")
                    finish()
                }

                override fun cancel() {
                    EventTracker.trackBatchCrop("返回弹窗点击取消")
                }
            })
        }.show()
    }

    /**
     * Shows a loading dialog, then crops every image that has stored crop points. The work runs on
     * the IO dispatcher because loadBitmap blocks.
     */
    private fun cropImageAndNext() {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            val adapter = viewPagerAdapter?: return@launch
            val cropPoints = adapter.cropPointsMap
            val filePath: String = FileHelper.getInstance().cacheImagePath
            // The output keeps the order of the pages. Each entry pairs the source path with the
            // path of the image to edit, and an image with no stored points keeps its own path for
            // both.
            val result = adapter.data.mapTo(ArrayList<CropImageData>()) { srcPath ->
                if (cropPoints.containsKey(srcPath)) {
                    // If cropping returns null, the entry falls back to the original path.
                    val croppedBitmap = SmartCropper.crop(loadBitmap(srcPath), cropPoints[srcPath]) ?: return@mapTo CropImageData(srcPath, srcPath)
                    // The file name comes from the current time in milliseconds, in the cache
                    // image folder.
                    val newPath = File(filePath, "cacheCrop_${System.currentTimeMillis()}.jpg")
                    newPath.also { ImageUtils.saveAsJpeg(croppedBitmap, it) }
                    CropImageData(srcPath, newPath.absolutePath)
                } else {
                    CropImageData(srcPath, srcPath)
                }
            }
            // The dialog and the activity launch must run on the main thread, so control switches
            // back before the screen finishes.
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                EditorActivity.launch(this@PreCropActivity, result)
                finish()
            }
        }
    }

    // Widens the view to at least 66dp once it has been laid out
    private fun View.ensureMinWidth() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the width check runs only after the first
                // layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val realWidth = width
                val minWidth = dpToPxInt(this@PreCropActivity, 66)
                val params = layoutParams
                // For example, a view laid out at 50dp is widened to 66dp, while a wider view is
                // left as it is.
                if (realWidth < minWidth) params.width = minWidth
                layoutParams = params
            }
        })
    }

    /**
     * Glide decodes the image at the size of the current page's crop view, less 40dp in each
     * dimension. The blocking get() means this must run off the main thread. Any exception, or a
     * missing crop view, gives null.
     */
    private fun loadBitmap(path: String): Bitmap? = try {
        val viewHolder = getCurrentViewHolder()
        val targetView = viewHolder?.itemView?.findViewById<CropImageView>(R.id.cropImage)
            ?: return null
        val bitmap = Glide.with(this)
            .asBitmap()
            .load(path)
            .submit(targetView.width - dpToPxInt(this, 40), targetView.height - dpToPxInt(this, 40))
            .get()
        bitmap
    } catch (e: Exception) {
        null
    }

    private fun getCurrentViewHolder(): RecyclerView.ViewHolder? {
        val currentPosition = binding.picViewPager.currentItem
        // The first child of the ViewPager2 is its inner RecyclerView. The holder is null when the
        // current page is not bound.
        val recyclerView = binding.picViewPager[0] as RecyclerView

        return recyclerView.findViewHolderForAdapterPosition(currentPosition)
    }

    private fun createItemSpacing(context: Context): RecyclerView.ItemDecoration {
        val spacing = dpToPxInt(context, 9)

        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The 9dp gap always falls after each item in reading order: on the right in
                // left-to-right layouts, on the left in right-to-left ones.
                val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL

                if (isRtl) {
                    outRect.set(spacing, 0, 0, 0)
                } else {
                    outRect.set(0, 0, spacing, 0)
                }
            }
        }
    }

    companion object {
        /**
         * With a null context nothing happens. Otherwise the list goes into the "crop_pic" extra
         * that cropPaths reads.
         */
        fun start(context: Context?, cropList: ArrayList<String>) {
            context?.also {
                it.startActivity(Intent(it, PreCropActivity::class.java).apply {
                    putExtra("crop_pic", cropList)
                })
            }
        }
    }
}
