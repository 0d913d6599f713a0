/*
 * Declares suspending queries and deletes over stored PdfData records: each method takes a
 * Continuation and returns Object, so a Kotlin caller sees it as a suspend function. The bulk
 * update and insert-or-replace writes come from SelectionRepository.
 */
package pdf.dao;

import com.sysalor.datasource.pdf.bean.PdfData;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.network.SelectionRepository;

public interface PdfDataDao extends SelectionRepository<PdfData> {

    Object searchByName(String key, Continuation<? super java.util.List<PdfData>> continuation);

    Object deleteById(long id, Continuation<? super Integer> continuation);

    Object deleteByIds(List<Long> ids, Continuation<? super Integer> continuation);

    Object findByPath(String path, Continuation<? super PdfData> continuation);

    Object getAllDescending(Continuation<? super List<PdfData>> continuation);

    Object getAllAscending(Continuation<? super List<PdfData>> continuation);
}
