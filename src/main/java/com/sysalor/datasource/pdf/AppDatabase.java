/*
 * Abstract Room database type that exposes the PDF data DAO.
 */
package com.sysalor.datasource.pdf;

import androidx.room.RoomDatabase;

import pdf.dao.PdfDataDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PdfDataDao getPdfDao();
}
