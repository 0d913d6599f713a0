/*
 * Shows the images passed in under "_data" in a two-column grid, lets the user reorder them by
 * long-press drag, and returns the final order under "_resultData" with RESULT_OK when confirm is
 * tapped. A manage mode, toggled by switchEditMode, swaps dragging for selection. In that mode the
 * adapter enters select mode, the delete button appears, the add button hides and the
 * ItemTouchHelper is detached. Picked images are appended to the adapter. The adapter's list is
 * what is shown and what is returned, and the incoming list only seeds it.
 */
package com.sysalor.pdf.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import s3.createIntent
import s3.awaitIntentResult
import listener.OperationListener
import com.sysalor.common.base.BaseActivity
import com.sysalor.pdf.adapter.SortingAdapter
import com.sysalor.pdf.bean.CropImageData
import com.sysalor.pdf.dialog.OperationTipsDialog
import com.sysalor.pdf.dialog.SortingAnimationTipsDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.ui.MatisseActivity
import databinding.ActivitySortingBinding
import decoration.GridSpacingItemDecoration
import x3.ViewExtensions
import kotlinx.coroutines.launch
import app.launcher.ActivityLauncher
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.core.AppPreferences
import app.image.EventTracker
import app.image.PickerLauncher
import app.util.DensityKt.dpToPxInt

/**
 * 图片重排界面
 */
class SortingImageActivity : BaseActivity() {
    companion object {}

    /**
     * Lazy, so the content view is set on the first access, in onCreate after super.onCreate.
     * Setting the lifecycle owner lets bound LiveData in the layout follow this activity.
     */
    private val binding: ActivitySortingBinding by lazy {
        DataBindingUtil.setContentView<ActivitySortingBinding>(this, R.layout.activity_sorting)
            .apply {
                setLifecycleOwner(this@SortingImageActivity)
            }
    }

    /**
     * Must arrive as an ArrayList of CropImageData under "_data", because the unchecked cast does
     * not accept a missing extra.
     */
    private lateinit var imageList: ArrayList<CropImageData>

    /**
     * Created in onCreate before initListeners runs, because initListeners attaches it. It stays
     * nullable so that attach and detach are no-ops if it does not exist yet.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private val sortingAdapter = SortingAdapter()

    private val resultLauncher = ActivityLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.editor_status_bar_color)
        imageList = intent.getSerializableExtra("_data") as ArrayList<CropImageData>
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(createItemDecoration())
        binding.recyclerView.adapter = sortingAdapter
        sortingAdapter.setList(imageList)
        itemTouchHelper = createItemTouchHelper()
        initListeners()
        showAnimationTipsIfNeeded()
    }

    private fun showAnimationTipsIfNeeded() {
        if (AppPreferences.instance.shouldShowSortingTips().not()) {
            return
        }
        SortingAnimationTipsDialog(this)
            .showDialog()
    }

    /**
     * Toggling first and then reading isChecked means every later line sees the new mode.
     * Selection is cleared on each switch, so leaving and re-entering manage mode starts with
     * nothing selected.
     */
    private fun switchEditMode() {
        binding.ctvManage.toggle()
        sortingAdapter.clearSelected()
        sortingAdapter.setSelectMode(binding.ctvManage.isChecked)
        binding.ctvDelete.visibility = if (binding.ctvManage.isChecked) View.VISIBLE else View.GONE
        binding.layoutAdd.visibility = if (binding.ctvManage.isChecked) View.GONE else View.VISIBLE
        if (binding.ctvManage.isChecked) {
            // Drag is detached while selecting, so long presses on items no longer start a
            // reorder.
            detachItemTouchHelper()
            binding.tvTitle.text = getString(R.string.edit_manage)
        } else {
            attachItemTouchHelper()
            binding.tvTitle.text = getString(R.string.edit_sorting)
        }
    }

    /**
     * Shown only when every item is selected. Confirming does not remove items here; it starts
     * MainActivity, and cancel does nothing.
     */
    private fun showDeleteDialog() {
        val title = getString(R.string.delete)
        val message = getString(R.string.edit_all_delete_tips)
        OperationTipsDialog(this, title, message)
            .apply {
                setListener(object : OperationListener {
                    override fun confirm() {
                        MainActivity.start(this@SortingImageActivity)
                    }

                    override fun cancel() {
                    }
                })
            }
            .showDialog()
    }

    private fun createItemTouchHelper(): ItemTouchHelper {
        return ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Dragging is allowed in all four directions only under a GridLayoutManager. Swipe
            // flags are 0, so onSwiped is not reached through a swipe gesture.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return if (recyclerView.layoutManager is GridLayoutManager) {
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
                } else 0
            }

            // Each step of a drag moves one item in the adapter. Returning true tells
            // ItemTouchHelper the move happened, so it keeps tracking the new position.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val oldPosition = viewHolder.adapterPosition
                val newPosition = target.adapterPosition
                sortingAdapter.moveItem(oldPosition, newPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Log.d("ItemTouchHelper", "onSwiped")
            }

            // Runs when a drag ends. The full rebind refreshes every cell after the step-by-step
            // moves, and one sort event is logged per finished drag.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                Log.d("ItemTouchHelper", "clearView")
                sortingAdapter.notifyDataSetChanged()
                EventTracker.trackSort("长按拖动")
            }
        })
    }

    /**
     * Each path fills both CropImageData arguments. An empty list gives an empty ArrayList.
     */
    private fun toCropImageData(list: List<String>): ArrayList<CropImageData> {
        val imageList = ArrayList<CropImageData>()
        for (path in list) {
            imageList.add(CropImageData(path, path))
        }
        return imageList
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingItemDecoration(2, dpToPxInt(this, 16), true)
    }

    private fun initListeners() {
        // The boolean from toggleSelect becomes the delete button's checked state, and the delete
        // handler acts only while that state is checked.
        sortingAdapter.setOnItemClickListener { _, _, position ->
            val file = sortingAdapter.data[position]
            val hasSelection = sortingAdapter.toggleSelect(file)
            binding.ctvDelete.isChecked = hasSelection
        }
        ViewExtensions.singleClick(binding.ivBack) {
            EventTracker.trackSort("点击返回")
            onBackPressed()
        }
        // The first tap enters manage mode. Later taps toggle select-all, and leaving manage mode
        // happens through onBackPressed.
        ViewExtensions.singleClick(binding.ctvManage) {
            if (binding.ctvManage.isChecked.not()) {
                switchEditMode()
            } else {
                binding.ctvDelete.isChecked = sortingAdapter.toggleSelectAll()
            }
        }
        ViewExtensions.singleClick(binding.tvConfirm) {
            EventTracker.trackSort("点击确定")
            // The cast requires the adapter's list to be an ArrayList. That list, with any drag
            // moves, deletions and additions, is what the caller receives.
            val data = sortingAdapter.data as ArrayList<CropImageData>
            val intent = Intent().apply {
                putExtra("_resultData", data)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        ViewExtensions.singleClick(binding.ctvDelete) {
            // An unchecked delete button means nothing is selected, so the tap is ignored.
            // Deleting every image goes through the dialog, while a partial selection is removed
            // at once and the button is reset.
            if (binding.ctvDelete.isChecked) {
                if (sortingAdapter.isAllSelected()) {
                    showDeleteDialog()
                } else {
                    sortingAdapter.removeSelected()
                    binding.ctvDelete.isChecked = false
                }
            }
        }
        binding.btnAdd.setOnClickListener {
            EventTracker.trackSort("点击增加图片")
            lifecycleScope.launch {
                // The picker is set up for many images, then its result is awaited.
                // A missing intent or an empty result adds nothing.
                PickerLauncher.setUpMultiImagePicker(this@SortingImageActivity)
                val intent = createIntent(resultLauncher.context, MatisseActivity::class.java, null)
                val result = resultLauncher.awaitIntentResult(intent)
                // Only an OK result adds images, and the new items go through addData after the
                // current ones.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data ?: return@launch
                    val photos = Matisse.obtainPathResult(data)
                    if (photos.isNullOrEmpty()) {
                        return@launch
                    }
                    sortingAdapter.addData(toCropImageData(photos))
                }
            }
        }
        // Drag is enabled from the start, because the screen opens outside manage mode.
        attachItemTouchHelper()
    }

    private fun attachItemTouchHelper() {
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
    }

    private fun detachItemTouchHelper() {
        itemTouchHelper?.attachToRecyclerView(null)
    }

    /**
     * In manage mode, back leaves manage mode instead of closing the screen, so the selection is
     * cleared and drag returns.
     */
    override fun onBackPressed() {
        if (binding.ctvManage.isChecked) {
            switchEditMode()
        } else {
            super.onBackPressed()
        }
    }


}
