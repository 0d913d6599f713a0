package data

import app.network.RemoteRepository
import com.sysalor.datasource.common.bean.GetShuffleInfo
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig
import com.sysalor.datasource.common.bean.Verify
import com.sysalor.datasource.pdf.bean.PdfData

/**
 * The app's one repository: PDF records in the Room database (through LocalStore's DAO) and the
 * backend calls of RemoteRepository.
 */
class PdfRepository(
    private val localStore: LocalStore,
    private val remoteRepository: RemoteRepository,
) {

    suspend fun insert(data: PdfData): List<Long> =
        localStore.pdfDao.insertOrReplaceAll(listOf(data))

    suspend fun savePdfData(data: PdfData): List<Long> = insert(data)

    suspend fun updatePdfData(data: PdfData): Int =
        localStore.pdfDao.updateAll(listOf(data))

    /** The record stored for this file path, or null when there is none. */
    suspend fun findPdfData(path: String): PdfData? =
        localStore.pdfDao.findByPath(path)

    suspend fun loadPdfData(path: String): PdfData =
        localStore.pdfDao.findByPath(path)

    /** All records by creation time: oldest first when ascending, else newest first. */
    suspend fun loadPdfDataList(ascending: Boolean): List<PdfData> =
        if (ascending) localStore.pdfDao.getAllAscending() else localStore.pdfDao.getAllDescending()

    suspend fun searchPdfData(key: String): List<PdfData> =
        localStore.pdfDao.searchByName(key)

    suspend fun deletePdfDataById(id: Long): Int =
        localStore.pdfDao.deleteById(id)

    suspend fun deletePdfDataByIds(ids: List<Long>): Int =
        localStore.pdfDao.deleteByIds(ids)

    suspend fun verify(
        orderId: String,
        productId: String,
        purchaseTime: Long,
        purchaseToken: String,
        uuId: String,
        channelName: String
    ): Verify = remoteRepository.verifyPurchase(orderId, productId, purchaseTime, purchaseToken, uuId, channelName)

    suspend fun loadShuffleInfo(): GetShuffleInfo = remoteRepository.fetchShuffleInfo()

    suspend fun loadSubscribeCountryConfig(uuId: String): GetSubscribeCountryConfig =
        remoteRepository.fetchSubscribeCountryConfig(uuId)
}
