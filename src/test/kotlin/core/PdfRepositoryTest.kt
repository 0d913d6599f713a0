/*
 * Takes two rows through the repository's insert, list, search, update and delete calls on the
 * app's Room database, inside runBlocking because the calls suspend. Both rows are inserted with
 * id 0, and the later steps look them up by path to learn their ids.
 */
package core

import app.core.AppContext
import com.sysalor.datasource.pdf.bean.PdfData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PdfRepository on the Room database App.onCreate builds (AppDatabase_Impl, PdfDataDaoImpl). */
@RunWith(RobolectricTestRunner::class)
class PdfRepositoryTest {

    @Test
    fun recordsAreInsertedFoundUpdatedAndDeleted() = runBlocking {
        val repository = AppContext.getInstance()
        repository.insert(PdfData(0L, "/pdf/Invoice_a.pdf", "content://a", 0, "", "Invoice_a", 1000L, false))
        repository.savePdfData(PdfData(0L, "/pdf/Report.pdf", "content://b", 3, "", "Report", 2000L, true))

        // Report has time 2000 and Invoice_a has time 1000, so false lists the newest first and
        // true the oldest first; "inv" also matches Invoice_a in a different case.
        assertEquals(listOf("Report", "Invoice_a"), repository.loadPdfDataList(false).map { it.pdfName })
        assertEquals(listOf("Invoice_a", "Report"), repository.loadPdfDataList(true).map { it.pdfName })
        assertEquals(listOf("Invoice_a"), repository.searchPdfData("inv").map { it.pdfName })

        val invoice = repository.findPdfData("/pdf/Invoice_a.pdf")!!
        invoice.pdfPageCount = 7
        invoice.pdfName = "Invoice_b"
        assertEquals(1, repository.updatePdfData(invoice))
        // The path is unchanged by the update, so the old path still finds the row, now with 7
        // pages, while the search sees only the new name.
        assertEquals(7, repository.loadPdfData("/pdf/Invoice_a.pdf").pdfPageCount)
        assertEquals(listOf("Invoice_b"), repository.searchPdfData("inv").map { it.pdfName })

        // Each delete returns the count of rows removed, 1 here, and after both the list is empty.
        assertEquals(1, repository.deletePdfDataById(invoice.id))
        assertNull(repository.findPdfData("/pdf/Invoice_a.pdf"))
        val report = repository.findPdfData("/pdf/Report.pdf")!!
        assertEquals(1, repository.deletePdfDataByIds(listOf(report.id)))
        assertEquals(0, repository.loadPdfDataList(false).size)
    }
}
