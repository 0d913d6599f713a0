/*
 * Carries out the rename and delete actions from HomeMoreDialog for a single PdfData record. A
 * rename moves the file into FileHelper's pdfPath directory, updates and saves the record through
 * the fragment's view model, then runs a media scan off the main thread. A delete removes the
 * record first and then the file.
 */
package com.sysalor.pdf.fragment

import androidx.lifecycle.lifecycleScope
import com.sysalor.datasource.pdf.bean.PdfData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.EditListener
import app.image.FileHelper

class RenameCallback(private val data: PdfData, private val fragment: HomeFragment) :
    EditListener {

    /**
     * Example: with name "report", a path ending in ".txt" becomes pdfPath/report.txt, and any
     * other path becomes pdfPath/report.pdf. If renameTo fails, the method returns and the record
     * stays unchanged.
     */
    override fun onRename(name: String) {
        // 生成重命名后的文件路径
        val path = fragment.run {
            if (!data.path.endsWith(".txt")) {
                FileHelper.getInstance().pdfPath + File.separator + name + ".pdf"
            } else {
                FileHelper.getInstance().pdfPath + File.separator + name + ".txt"
            }
        }

        val newFile = File(path)
        val oldFile = File(data.path)
        if (!oldFile.renameTo(newFile)) return

        // The record takes the new name, path and URI once the rename has succeeded.
        data.pdfName = name
        data.path = path
        data.pathUri = FileHelper.getInstance().pathToUri(path).toString()

        fragment.viewModel.updatePdfData(data)

        // The scan uses the updated path and runs on the IO dispatcher within the fragment's
        // lifecycle scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            FileHelper.getInstance().scanFile(fragment.requireContext(), data.path)
        }
    }

    override fun onDelete() {
        fragment.viewModel.deletePdfDataById(data.id)

        val oldFile = File(data.path)
        if (oldFile.exists()) {
            oldFile.delete()
        }
    }
}
