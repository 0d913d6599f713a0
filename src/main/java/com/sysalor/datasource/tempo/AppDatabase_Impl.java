/*
 * Room database implementation for four tables: tab_material, tab_history, tab_collect and
 * tab_work. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that RoomOpenHelper drives
 * while opening the file: createAllTables and onCreate for a new file, dropAllTables during a
 * destructive migration, onValidateSchema to compare each table with its expected layout, and
 * onOpen once the connection is ready. The identity hash stored in room_master_table is how Room
 * decides whether the file already has this schema. createInvalidationTracker registers all four
 * tables for change notifications, clearAllTables deletes their rows in one transaction, and
 * getRequiredTypeConverters reports converters for the four DAO implementations.
 */
package com.sysalor.datasource.tempo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import tempodao.CollectDao;
import tempodao.CollectDaoImpl;
import tempodao.HistoryDao;
import tempodao.HistoryDaoImpl;
import tempodao.MaterialDao;
import tempodao.MaterialDaoImpl;
import tempodao.WorkDao;
import tempodao.WorkDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Builds the open helper that creates, drops and validates the schema.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1; the two hash strings after the delegate are what
    // RoomOpenHelper checks against the value stored in room_master_table to accept, migrate or
    // reject the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tab_material declares id as a plain primary key without AUTOINCREMENT, so rows keep the
        // id the inserted entity carries; only columns marked NOT NULL here, such as icon_w or
        // is_free, reject nulls, while is_music and material_creator_id stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_material` (`id` INTEGER NOT NULL, `material_name` TEXT, `material_paper` TEXT, `material_detail` TEXT, `material_icon` TEXT, `material_pic` TEXT, `down_zip_url` TEXT, `preview_video` TEXT, `ka_dian_preview_video` TEXT, `icon_w` INTEGER NOT NULL, `icon_h` INTEGER NOT NULL, `material_type` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, `music_id` TEXT, `pip_time` TEXT, `clip_num` INTEGER NOT NULL, `clip_str` TEXT, `render_type` INTEGER NOT NULL, `dynamic_name` TEXT, `dynamic_w` INTEGER NOT NULL, `dynamic_h` INTEGER NOT NULL, `clip_type` INTEGER NOT NULL, `gp_item_id` TEXT, `is_free` INTEGER NOT NULL, `is_hot` INTEGER NOT NULL, `is_music` INTEGER, `is_new` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `keying_type` INTEGER NOT NULL, `material_pic_2` TEXT, `pub_time` TEXT, `ver_code` INTEGER NOT NULL, `ver_update_lmt` TEXT, `material_creator_id` INTEGER, `source_platform` TEXT, `creator_name` TEXT, `main_page` TEXT, `head_portrait` TEXT, `platform_logo` TEXT, PRIMARY KEY(`id`))");
        // tab_history and tab_work, unlike tab_material and tab_collect, use AUTOINCREMENT, so
        // their ids keep rising and are not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // tab_collect holds only an id and a time; as with tab_material, inserting an id that
        // already exists collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_collect` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_work` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `modelFirstFrame` TEXT, `time` INTEGER NOT NULL)");
        // room_master_table is created in the same pass so the identity hash can be stored right
        // after the tables exist; INSERT OR REPLACE keeps a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90deb25b92d74e30d3a620dd90b0d312')");
      }

      // Drops all tables and notifies the registered callbacks held in h.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each table is dropped with IF EXISTS, so a file missing any of them still drops cleanly;
        // RoomOpenHelper then recreates them through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `tab_material`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_history`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_collect`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_work`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The callback count is read once before looping, and every registered callback hears
          // onDestructiveMigration after all four tables are gone.
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the registered callbacks after creation.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables, so callbacks run against the freshly
        // created, empty tables.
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

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected tab_material layout, 39 entries to match the CREATE statement: the boolean
        // marks NOT NULL and the next number is the primary key position, so id is (true, 1),
        // icon_w is (true, 0) and material_name is (false, 0).
        final HashMap<String, TableInfo.Column> _columnsTabMaterial = new HashMap<String, TableInfo.Column>(39);
        _columnsTabMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabMaterial.put("material_name", new TableInfo.Column("material_name", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("material_paper", new TableInfo.Column("material_paper", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("material_detail", new TableInfo.Column("material_detail", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("material_icon", new TableInfo.Column("material_icon", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("material_pic", new TableInfo.Column("material_pic", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("down_zip_url", new TableInfo.Column("down_zip_url", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("preview_video", new TableInfo.Column("preview_video", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("ka_dian_preview_video", new TableInfo.Column("ka_dian_preview_video", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("icon_w", new TableInfo.Column("icon_w", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("icon_h", new TableInfo.Column("icon_h", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("material_type", new TableInfo.Column("material_type", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("music_id", new TableInfo.Column("music_id", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("pip_time", new TableInfo.Column("pip_time", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("clip_num", new TableInfo.Column("clip_num", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("clip_str", new TableInfo.Column("clip_str", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("render_type", new TableInfo.Column("render_type", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("dynamic_name", new TableInfo.Column("dynamic_name", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("dynamic_w", new TableInfo.Column("dynamic_w", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("dynamic_h", new TableInfo.Column("dynamic_h", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("clip_type", new TableInfo.Column("clip_type", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("gp_item_id", new TableInfo.Column("gp_item_id", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", true, 0, null, 1));
        // is_music is the only is_ flag left nullable, matching its INTEGER without NOT NULL in
        // createAllTables; changing it in only one of the two places makes validation fail.
        _columnsTabMaterial.put("is_music", new TableInfo.Column("is_music", "INTEGER", false, 0, null, 1));
        _columnsTabMaterial.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("is_pro", new TableInfo.Column("is_pro", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("keying_type", new TableInfo.Column("keying_type", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("material_pic_2", new TableInfo.Column("material_pic_2", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("pub_time", new TableInfo.Column("pub_time", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("ver_code", new TableInfo.Column("ver_code", "INTEGER", true, 0, null, 1));
        _columnsTabMaterial.put("ver_update_lmt", new TableInfo.Column("ver_update_lmt", "TEXT", false, 0, null, 1));
        // material_creator_id is likewise a nullable INTEGER, unlike most integer columns such as
        // ver_code.
        _columnsTabMaterial.put("material_creator_id", new TableInfo.Column("material_creator_id", "INTEGER", false, 0, null, 1));
        _columnsTabMaterial.put("source_platform", new TableInfo.Column("source_platform", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("creator_name", new TableInfo.Column("creator_name", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("main_page", new TableInfo.Column("main_page", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("head_portrait", new TableInfo.Column("head_portrait", "TEXT", false, 0, null, 1));
        _columnsTabMaterial.put("platform_logo", new TableInfo.Column("platform_logo", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so an index present in the file but absent from
        // these sets also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabMaterial = new TableInfo("tab_material", _columnsTabMaterial, _foreignKeysTabMaterial, _indicesTabMaterial);
        // Reads the actual tab_material layout from the file for comparison.
        final TableInfo _existingTabMaterial = TableInfo.read(_db, "tab_material");
        // Tables are checked in order and the first mismatch returns at once, so the message names
        // only that table even if later ones differ too.
        if (! _infoTabMaterial.equals(_existingTabMaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_material(com.sysalor.datasource.tempo.bean.MaterialListItem).\n"
                  + " Expected:\n" + _infoTabMaterial + "\n"
                  + " Found:\n" + _existingTabMaterial);
        }
        // tab_history expects three NOT NULL columns with id at primary key position 1, matching
        // its AUTOINCREMENT declaration.
        final HashMap<String, TableInfo.Column> _columnsTabHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsTabHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsTabHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabHistory = new TableInfo("tab_history", _columnsTabHistory, _foreignKeysTabHistory, _indicesTabHistory);
        final TableInfo _existingTabHistory = TableInfo.read(_db, "tab_history");
        if (! _infoTabHistory.equals(_existingTabHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_history(com.sysalor.datasource.tempo.bean.History).\n"
                  + " Expected:\n" + _infoTabHistory + "\n"
                  + " Found:\n" + _existingTabHistory);
        }
        // tab_collect expects two NOT NULL integer columns, with id at primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsTabCollect = new HashMap<String, TableInfo.Column>(2);
        _columnsTabCollect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabCollect.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabCollect = new TableInfo("tab_collect", _columnsTabCollect, _foreignKeysTabCollect, _indicesTabCollect);
        final TableInfo _existingTabCollect = TableInfo.read(_db, "tab_collect");
        if (! _infoTabCollect.equals(_existingTabCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_collect(com.sysalor.datasource.tempo.bean.Collect).\n"
                  + " Expected:\n" + _infoTabCollect + "\n"
                  + " Found:\n" + _existingTabCollect);
        }
        // In tab_work, modelFirstFrame is the only nullable column, so a row may lack a first
        // frame but never a path or time.
        final HashMap<String, TableInfo.Column> _columnsTabWork = new HashMap<String, TableInfo.Column>(4);
        _columnsTabWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabWork.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsTabWork.put("modelFirstFrame", new TableInfo.Column("modelFirstFrame", "TEXT", false, 0, null, 1));
        _columnsTabWork.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabWork = new TableInfo("tab_work", _columnsTabWork, _foreignKeysTabWork, _indicesTabWork);
        final TableInfo _existingTabWork = TableInfo.read(_db, "tab_work");
        if (! _infoTabWork.equals(_existingTabWork)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_work(com.sysalor.datasource.tempo.bean.Work).\n"
                  + " Expected:\n" + _infoTabWork + "\n"
                  + " Found:\n" + _existingTabWork);
        }
        // Reached only after all four tables match, letting RoomOpenHelper finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90deb25b92d74e30d3a620dd90b0d312", "2bbf33aada4cd7becb4068a6313eeab6");
    // The platform helper gets the context, the file name from config and the RoomOpenHelper as
    // its callback, so every lifecycle event above is routed through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  // Creates the invalidation tracker for the database's tables.
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; the four names
    // passed below are the tables observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_material","tab_history","tab_collect","tab_work");
  }

  // Required by RoomDatabase: empties every table in one transaction.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database allows them, since the deletes and
    // VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so an exception in any of them skips
      // setTransactionSuccessful and rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_material`");
      _db.execSQL("DELETE FROM `tab_history`");
      _db.execSQL("DELETE FROM `tab_collect`");
      _db.execSQL("DELETE FROM `tab_work`");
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

  // Maps each DAO to the type converters it requires.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converter list its implementation reports, so Room can
    // match them against the converters given to the database builder.
    _typeConvertersMap.put(MaterialDao.class, MaterialDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CollectDao.class, CollectDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkDao.class, WorkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
