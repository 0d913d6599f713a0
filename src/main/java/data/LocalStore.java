package data;

import android.app.Application;

import pdf.dao.PdfDataDao;
import storage.DatabaseHelper;

/**
 * The local data source of PdfRepository: the pdf_data DAO of the database DatabaseHelper holds.
 */
public final class LocalStore {
    private final Application application;

    public LocalStore(Application application) {
        this.application = application;
    }

    public PdfDataDao getPdfDao() {
        return DatabaseHelper.INSTANCE.getDatabase(application).getPdfDao();
    }
}
