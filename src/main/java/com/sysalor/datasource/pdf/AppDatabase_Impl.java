/*
 * Room database implementation for the single `pdf_data` table, built around an anonymous
 * RoomOpenHelper.Delegate that RoomOpenHelper drives while opening the file. For a new file it
 * runs createAllTables and then onCreate, during a destructive migration it runs dropAllTables,
 * and it runs onValidateSchema to check the on-disk layout before onOpen finishes setup. The
 * identity hash written into room_master_table and passed to RoomOpenHelper is how Room decides
 * whether the file already carries this schema. getPdfDao lazily builds one shared PdfDataDaoImpl,
 * and clearAllTables empties the table, then checkpoints and vacuums the file.
 */
package com.sysalor.datasource.pdf;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import pdf.dao.PdfDataDao;
import pdf.dao.PdfDataDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so a reference written under the lock in getPdfDao is visible to threads
  // that read it without locking.
  public volatile PdfDataDao _pdfDao;

  // Builds the open helper that creates, drops and validates the schema.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1; the two hash strings after the delegate are what
    // RoomOpenHelper checks against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and constraints here must match onValidateSchema exactly, since every opened
        // file is checked against that description; AUTOINCREMENT keeps SQLite from reusing the id
        // of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `pathUri` TEXT NOT NULL, `pdfPageCount` INTEGER NOT NULL, `pdfThumbnailPath` TEXT NOT NULL, `pdfName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `hasPwd` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running creation again overwrites the
        // stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '581ebac3663d50aed55acb105bc1b180')");
      }

      // Drops all tables and notifies the registered callbacks held in h.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pdf_data`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The callback count is read once before looping, and every registered callback hears
          // onDestructiveMigration after the table is gone.
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the registered callbacks after creation.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Stores the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up on it and before
        // callbacks run, so both work against the opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing needs doing before a migration for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS synchronization triggers left in the file after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // One entry per column: the boolean marks NOT NULL and the next number is the primary key
        // position, so id is (true, 1) and every other column is (true, 0); capacity 8 matches the
        // eight columns.
        final HashMap<String, TableInfo.Column> _columnsPdfData = new HashMap<String, TableInfo.Column>(8);
        _columnsPdfData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPdfData.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pathUri", new TableInfo.Column("pathUri", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pdfPageCount", new TableInfo.Column("pdfPageCount", "INTEGER", true, 0, null, 1));
        _columnsPdfData.put("pdfThumbnailPath", new TableInfo.Column("pdfThumbnailPath", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("pdfName", new TableInfo.Column("pdfName", "TEXT", true, 0, null, 1));
        _columnsPdfData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsPdfData.put("hasPwd", new TableInfo.Column("hasPwd", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfData = new TableInfo("pdf_data", _columnsPdfData, _foreignKeysPdfData, _indicesPdfData);
        // Reads the real layout from the file; a nullable path or a missing hasPwd column, for
        // example, makes equals fail.
        final TableInfo _existingPdfData = TableInfo.read(_db, "pdf_data");
        if (! _infoPdfData.equals(_existingPdfData)) {
          // A false result carries both layouts in its message, and RoomOpenHelper then refuses to
          // open the database rather than use a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "pdf_data(com.sysalor.datasource.pdf.bean.PdfData).\n"
                  + " Expected:\n" + _infoPdfData + "\n"
                  + " Found:\n" + _existingPdfData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "581ebac3663d50aed55acb105bc1b180", "959c22871e9735cd2a0b61bc6274c776");
    // The platform helper gets the context, the file name from config and the RoomOpenHelper as
    // its callback, so every lifecycle event above is routed through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  // Creates the invalidation tracker for the database's tables.
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only pdf_data
    // is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "pdf_data");
  }

  // Required by RoomDatabase: empties every table in one transaction.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database allows them, since the delete and
    // VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pdf_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file
      // so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if this was called within an outer transaction,
      // endTransaction leaves that one open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PdfDataDao getPdfDao() {
    // Double-checked locking: the unlocked read returns the cached DAO cheaply, and the second
    // check under the lock stops two threads from each creating one.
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
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface so Room can match the converters this DAO needs against those
    // given to the database builder.
    _typeConvertersMap.put(PdfDataDao.class, PdfDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
