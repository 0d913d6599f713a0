package com.sysalor.datasource.pdf;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p1.g_2;
import pdf.dao.PdfDataDao;
import pdf.dao.PdfDataDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked read in getPdfDao sees a fully built DAO once another thread has
  // published it.
  public volatile PdfDataDao _pdfDao;

  // Builds the open helper that creates, drops and validates the schema.
  @Override
  public q1.c_2 h(androidx.room.DatabaseConfiguration config) {
    // Schema version 1. The first hash string must be the same text written into room_master_table
    // in a, so change both together whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all tables.
      @Override
      public void a(q1.b_2 _db) {
        // Must match the expected layout built in g column for column. A NOT NULL here must be a
        // true flag there, or opening the database fails validation.
        _db.n("CREATE TABLE IF NOT EXISTS `pdf_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `pathUri` TEXT NOT NULL, `pdfPageCount` INTEGER NOT NULL, `pdfThumbnailPath` TEXT NOT NULL, `pdfName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `hasPwd` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps room_master_table at a single row, however
        // many times this runs.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '581ebac3663d50aed55acb105bc1b180')");
      }

      // Drops all tables and notifies the registered callbacks held in h.
      @Override
      public void b(q1.b_2 _db) {
        // Only pdf_data is dropped. room_master_table stays and is overwritten by the next a.
        _db.n("DROP TABLE IF EXISTS `pdf_data`");
        // h may be null when no callbacks were registered. The size is read once before the loop.
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      // Notifies the registered callbacks after creation.
      @Override
      public void c(q1.b_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // Stores the opened database and notifies the registered callbacks.
      @Override
      public void d(q1.b_2 _db) {
        // The handle is stored in a before t and the callbacks run, so they all see this instance
        // already holding _db.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.t(_db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(q1.b_2 _db) {
      }

      // Runs after a migration.
      @Override
      public void f(q1.b_2 _db) {
        p1.c_2.b(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult g(q1.b_2 _db) {
        // The initial capacity of 8 equals the column count. Each entry restates a column from the
        // CREATE TABLE in a: the boolean is true exactly for NOT NULL columns, and the integer is
        // 1 only for the primary key id.
        final HashMap<String, g_2.a_2> _columnsPdfData = new HashMap<String, g_2.a_2>(8);
        _columnsPdfData.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPdfData.put("path", new g_2.a_2("path", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pathUri", new g_2.a_2("pathUri", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pdfPageCount", new g_2.a_2("pdfPageCount", "INTEGER", true, 0, null, 1));
        _columnsPdfData.put("pdfThumbnailPath", new g_2.a_2("pdfThumbnailPath", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pdfName", new g_2.a_2("pdfName", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("createTime", new g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsPdfData.put("hasPwd", new g_2.a_2("hasPwd", "INTEGER", true, 0, null, 1));
        // Both sets are empty because pdf_data declares no foreign keys or indices. Adding either
        // to the CREATE TABLE requires adding it here too.
        final HashSet<g_2.b_2> _foreignKeysPdfData = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPdfData = new HashSet<g_2.d_2>(0);
        final g_2 _infoPdfData = new g_2("pdf_data", _columnsPdfData, _foreignKeysPdfData, _indicesPdfData);
        final g_2 _existingPdfData = g_2.a(_db, "pdf_data");
        // Any difference makes the whole open fail. The message carries both layouts so the
        // mismatching column can be found.
        if (! _infoPdfData.equals(_existingPdfData)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_data(com.sysalor.datasource.pdf.bean.PdfData).\n"
                  + " Expected:\n" + _infoPdfData + "\n"
                  + " Found:\n" + _existingPdfData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "581ebac3663d50aed55acb105bc1b180", "959c22871e9735cd2a0b61bc6274c776");
    final q1.c_2.b_2 _sqliteBuilder = q1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final q1.c_2 _helper = config.a.a(_sqliteBuilder);
    return _helper;
  }

  // Creates the invalidation tracker for the database's tables.
  @Override
  public androidx.room.InvalidationTracker g() {
    // There are no shadow tables or views. Only the tables named below are tracked, so a new table
    // must be added to that list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "pdf_data");
  }

  // Double-checked locking creates the DAO at most once. Later calls skip the lock through the
  // volatile read.
  @Override
  public PdfDataDao getPdfDao() {
    if (_pdfDao != null) {
      return _pdfDao;
    } else {
      synchronized(this) {
        if(_pdfDao == null) {
          _pdfDao = new PdfDataDaoImpl(this);
        }
        return _pdfDao;
      }
    }
  }

  // Maps each DAO to the type converters it requires.
  @Override
  public Map<Class<?>, List<Class<?>>> n() {
    // One entry per DAO. A DAO missing here gets no type converters looked up for it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PdfDataDao.class, PdfDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
