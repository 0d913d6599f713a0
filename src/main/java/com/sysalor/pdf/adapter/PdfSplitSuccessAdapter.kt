/*
 * Lists the PDF files produced by a split. Each data-bound row shows the file's title, date, size
 * and path. The rename icon passes the row's position to the rename callback given to the
 * constructor. Tapping a row logs an analytics event and opens the file in the viewer.
 */
package com.sysalor.pdf.adapter

import android.text.format.Formatter
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sysalor.datasource.pdf.bean.PdfFile
import com.sysalor.pdf.activity.PdfViewerActivity
import app.binding.BaseFileItemBinding
import app.core.DateUtils
import app.image.FileHelper
import app.util.Analytics
import log.Logger
import x3.setDebounceClick
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class PdfSplitSuccessAdapter(private val rename: (position: Int) -> Unit ) : BaseQuickAdapter<PdfFile, BaseDataBindingHolder<BaseFileItemBinding>>(
    R.layout.item_pdf_select) {



    override fun convert(holder: BaseDataBindingHolder<BaseFileItemBinding>, item: PdfFile) {
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            dataBinding.tvName.text = item.title
            // dateAdded is multiplied by 1000, which treats it as seconds and passes milliseconds
            // to the formatter.
            dataBinding.tvTime.text = DateUtils.instance.formatDate(item.dateAdded * 1000)
            dataBinding.tvSize.text = Formatter.formatFileSize(context, item.size)
            dataBinding.ivRename.visibility = View.VISIBLE
            dataBinding.tvData.text = item.data
            // The divider line is hidden on the last row only.
            dataBinding.viewLine.visibility =
                if(holder.layoutPosition == itemCount - 1) View.GONE else View.VISIBLE

            // The position is stored on the view at bind time, and the rename callback receives
            // that stored value.
            dataBinding.ivRename.tag = holder.layoutPosition
            dataBinding.ivRename.setDebounceClick {
                rename(it.tag as Int)
            }

            dataBinding.rootLayout.setDebounceClick {
                Analytics.instance.logEvent("分割_成功弹窗点击预览", null)
                val path = item.data
                // A file without a path opens nothing.
                if(path != null)
                    PdfViewerActivity.Companion.start(context, path, FileHelper.instance.pathToUri(path), false)
            }
            Logger.debug("PdfSplitSuccessAdapter-->","item:" + item)
            dataBinding.executePendingBindings()
        }

    }

}
