/*
 * Activity that searches stored PDF records by the text in a search field and lists the matches.
 * Every text change runs search(): an empty query clears the list directly, and any other query
 * goes to the view model. Results observed from the view model's LiveData reach updateResults,
 * which refreshes the adapter and the empty-state view. An item's "more" button opens a dialog
 * whose rename and delete callbacks change the file on disk and pass the query that was current
 * when the dialog opened.
 */
package com.sysalor.pdf.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.EditListener
import app.binding.FileSearchBinding
import a5.DividerDecoration.Builder
import app.image.FileHelper
import listener.PdfItemListener
import androidx.core.text.TextUtilsCompat
import app.pdf.viewmodel.PdfDataViewModel
import app.util.DensityKt.dpToPx
import app.util.DensityKt.dpToPxInt
import com.sysalor.common.base.BaseActivity
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.pdf.adapter.HomePdfDataAdapter
import com.sysalor.pdf.dialog.HomeMoreDialog
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class HomeSearchActivity : BaseActivity() {

    companion object{
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,HomeSearchActivity::class.java))
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so this must first be
     * read in onCreate. Setting the lifecycle owner lets LiveData bound in the layout update.
     */
    private val binding by lazy { DataBindingUtil.setContentView<FileSearchBinding>(this, R.layout.activity_home_search).apply { lifecycleOwner=this@HomeSearchActivity } }

    private val viewModel by viewModels<PdfDataViewModel>()

    private val adapter= HomePdfDataAdapter()

    // The divider is indented on the start side, which depends on the layout direction (1 = RTL)
    private fun getItemDecoration(): RecyclerView.ItemDecoration = Builder(this)
        .setColor(resources.getColor(R.color.item_decoration_color))
        .setMargin(if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())==1) 0 else dpToPxInt(this, 51),
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==1) dpToPxInt(this, 51) else 0 )
        .setHeight(dpToPx(this, 0.5f))
        .build()

    private fun hideKeyboard(){
        val imm=getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing unless the input method is active and a focused view has a window token.
        if (imm.isActive && currentFocus?.windowToken!=null){
            imm.hideSoftInputFromWindow(currentFocus?.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun showKeyboard(){
        val imm=getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only works once a focused view has a window token, which is why onCreate posts this call
        // instead of making it directly.
        if (currentFocus?.windowToken!=null){
            imm.showSoftInput(binding.etSearch,0)
        }
    }

    private fun search(){
        val key=binding.etSearch.text.toString()
        // updateResults only changes the empty view for a non-empty query, so the empty case hides
        // it here.
        if (key.isEmpty()){
            updateResults(ArrayList())
            binding.llEmpty.visibility = View.GONE
        } else {
            viewModel.searchPdfData(binding.etSearch.text.toString())
        }
    }

    private fun updateResults(data: List<PdfData>) {
        adapter.setNewInstance(data.toMutableList())
        adapter.notifyDataSetChanged()
        val key=binding.etSearch.text.toString()
        // Typing "abc" with no matches shows the empty view. Clearing the text hides it again
        // through search().
        if (key.isNotEmpty()){
            binding.llEmpty.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun initListener(){
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs a search on every keystroke, with no delay between them.
                binding.ivSearchClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                //search data job
                search()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.ivSearchClose.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides this icon and clears the list.
            binding.etSearch.setText("")
        }

        binding.ivBack.setOnClickListener {
            hideKeyboard()
            onBackPressed()
        }

        adapter.setListener(object : PdfItemListener {
            override fun onMoreClick(item: PdfData) {
                hideKeyboard()
                // The query is read once, when the dialog opens, and reused by both callbacks.
                val key=binding.etSearch.text.toString()
                HomeMoreDialog(this@HomeSearchActivity, item).apply {
                    setEditListener(object : EditListener{
                        override fun onRename(name: String) {
                            // Keeps a ".txt" extension and uses ".pdf" for any other path. For
                            // example, renaming "a/b.txt" to "x" gives pdfPath/x.txt.
                            val postFix=if (item.path.endsWith(".txt")) ".txt" else ".pdf"
                            val newPath = FileHelper.getInstance().pdfPath + File.separator + name + postFix
                            // If the rename on disk fails, the item and the stored record are left
                            // unchanged.
                            if (!File(item.path).renameTo(File(newPath))) return
                            item.pdfName = name
                            item.path = newPath
                            item.pathUri = FileHelper.getInstance().pathToUri(newPath).toString()
                            viewModel.updatePdfData(item, key)

                            //update sdcard
                            this@HomeSearchActivity.lifecycleScope.launch(Dispatchers.IO) {
                                // Scans the renamed file on the IO dispatcher so that the media
                                // store sees the new path.
                                FileHelper.getInstance().scanFile(this@HomeSearchActivity, item.path)
                            }
                        }

                        override fun onDelete() {
                            // Removes the stored record first, then deletes the file on disk.
                            viewModel.deletePdfDataById(item.id, key)
                            val file=File(item.path)
                            file.delete()
                        }
                    })
                }.showDialog()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(resources.getColor(R.color.title_bar_background))

        //Resize the layout when the keyboard is shown
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.rvFileList.layoutManager=LinearLayoutManager(this)
        binding.rvFileList.adapter=adapter
        binding.rvFileList.addItemDecoration(getItemDecoration())

        initListener()

        // Every new list from the view model replaces the adapter's contents.
        viewModel.pdfDataLiveData.observe(this){
            updateResults(it)
        }

        // The keyboard request is posted with a delay so that it runs after onCreate returns.
        binding.etSearch.postDelayed({
            showKeyboard()
        }, 386)
    }


}
