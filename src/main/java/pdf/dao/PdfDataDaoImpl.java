/*
 * Implements PdfDataDao against the pdf_data table of a RoomDatabase. Every method wraps its SQL
 * in a Callable and hands it to CoroutinesRoom.execute, which runs it off the caller and resumes
 * the continuation with the result; the boolean argument is true for writes and false for reads.
 * Reads obtain an SqlQuery, map each cursor row column by column into a PdfData, then close the
 * cursor and release the query in a finally block. Writes open an explicit transaction and mark it
 * successful only after the statement returns, so an exception rolls the change back. The
 * constructor builds the shared statement adapters once, and the Callables reach them through the
 * static access$ getters.
 */
package pdf.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.sysalor.datasource.pdf.bean.PdfData;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import app.db.SharedInsertIterable;
import app.db.SharedInsertStatement;
import app.db.SharedSqliteStatement;
import app.db.SqlQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class PdfDataDaoImpl implements PdfDataDao {
    /**
     * The database every query and transaction runs on; the inner Callables reach it through
     * access$getDatabase.
     */
    public final RoomDatabase __db;

    /**
     * Reusable single-id DELETE. deleteById acquires it, binds the id and releases it again after
     * the transaction ends, so it must not be held across calls.
     */
    public final SharedSqliteStatement __preparedStmtOfDeleteById;

    /**
     * Runs the UPDATE statement for each element. updateAll is its only caller here.
     */
    public final SharedInsertIterable<PdfData> __updateAdapterOfPdfData;

    /**
     * Runs INSERT OR REPLACE for each element. insertOrReplaceAll is its only caller here.
     */
    public final SharedInsertStatement<PdfData> __insertAdapterOfPdfData;

    /**
     * Builds each statement adapter once per DAO. Each anonymous subclass supplies its SQL through
     * createQuery and fills the placeholders from a PdfData through bind.
     */
    public PdfDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPdfData = new SharedInsertStatement<PdfData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an item with id 0 is inserted
                // without an explicit id, while an item with id 7 is written as id 7. OR REPLACE
                // makes a conflicting existing row be replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `pdf_data` (`id`,`path`,`pathUri`,`pdfPageCount`,`pdfThumbnailPath`,`pdfName`,`createTime`,`hasPwd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfData value) {
                // Placeholder positions 1 to 8 follow the column order in the INSERT above, so
                // adding or moving a column means renumbering every bind call.
                statement.bindLong(1, value.getId());
                // Nullable string fields go through bindNull when null and bindString otherwise,
                // so a missing value is stored as SQL NULL.
                if (value.getPath() == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, value.getPath());
                if (value.getPathUri() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, value.getPathUri());
                statement.bindLong(4, value.getPdfPageCount());
                if (value.getPdfThumbnailPath() == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, value.getPdfThumbnailPath());
                if (value.getPdfName() == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, value.getPdfName());
                statement.bindLong(7, value.getCreateTime());
                // The boolean is stored as an integer: true becomes 1 and false becomes 0. The
                // read side turns any nonzero value back into true.
                boolean _tmp = value.getHasPwd();
                statement.bindLong(8, _tmp ? 1L : 0L);
            }
        };
        // Deletion adapter: built but never kept.
        new SharedInsertIterable<PdfData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pdf_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfData value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfPdfData = new SharedInsertIterable<PdfData>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement with an error on a constraint conflict. Rows
                // are matched by the ninth placeholder, the id in the WHERE clause; an item whose
                // id has no row updates nothing.
                return "UPDATE OR ABORT `pdf_data` SET `id` = ?,`path` = ?,`pathUri` = ?,`pdfPageCount` = ?,`pdfThumbnailPath` = ?,`pdfName` = ?,`createTime` = ?,`hasPwd` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfData value) {
                // Positions 1 to 8 mirror the insert binding; position 9 is the WHERE key.
                statement.bindLong(1, value.getId());
                if (value.getPath() == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, value.getPath());
                if (value.getPathUri() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, value.getPathUri());
                statement.bindLong(4, value.getPdfPageCount());
                if (value.getPdfThumbnailPath() == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, value.getPdfThumbnailPath());
                if (value.getPdfName() == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, value.getPdfName());
                statement.bindLong(7, value.getCreateTime());
                boolean _tmp = value.getHasPwd();
                statement.bindLong(8, _tmp ? 1L : 0L);
                // The same id is bound to both SET `id` and WHERE `id`, so the row keeps its key
                // and only the other columns change.
                statement.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSqliteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled by deleteById with the id to remove.
                return "DELETE FROM pdf_data where id = ?";
            }
        };
    }

    /**
     * Static getters through which the anonymous Callables below reach the database and the three
     * adapters.
     */
    public static RoomDatabase access$getDatabase(PdfDataDaoImpl this0) {
        return this0.__db;
    }

    public static SharedInsertStatement access$getInsertAdapter(PdfDataDaoImpl this0) {
        return this0.__insertAdapterOfPdfData;
    }

    public static SharedInsertIterable access$getUpdateAdapter(PdfDataDaoImpl this0) {
        return this0.__updateAdapterOfPdfData;
    }

    public static SharedSqliteStatement access$getDeleteByIdStatement(PdfDataDaoImpl this0) {
        return this0.__preparedStmtOfDeleteById;
    }

    /**
     * The table needs no type converters, so this always returns an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object searchByName(String key, Continuation<? super List<PdfData>> continuation) {
        // The pattern '%' || key || '%' matches the key anywhere in pdfName; for example, key
        // "voice" matches "my invoice". With a null key the concatenation is NULL, so LIKE matches
        // no row and the list is empty. Results are ordered newest createTime first.
        SqlQuery _statement = SqlQuery.obtain("SELECT * FROM pdf_data where pdfName like '%' || ? || '%' ORDER BY createTime DESC", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PdfData>>() {
            @Override
            public List<PdfData> call() {
                Cursor _cursor = DBUtil.query(access$getDatabase(PdfDataDaoImpl.this), _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, so SELECT * may return
                    // columns in any order; a missing column throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
                    int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
                    int _cursorIndexOfPdfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnailPath");
                    int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPwd");
                    // Presizes the list to the row count; the loop then adds exactly one PdfData
                    // per row.
                    List<PdfData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpPath;
                        String _tmpPathUri;
                        String _tmpPdfThumbnailPath;
                        String _tmpPdfName;
                        boolean _tmpHasPwd;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Each nullable text column is checked with isNull first, so a SQL NULL
                        // becomes a Java null instead of a value read from an empty cell.
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPathUri)) {
                            _tmpPathUri = null;
                        } else {
                            _tmpPathUri = _cursor.getString(_cursorIndexOfPathUri);
                        }
                        int _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
                        if (_cursor.isNull(_cursorIndexOfPdfThumbnailPath)) {
                            _tmpPdfThumbnailPath = null;
                        } else {
                            _tmpPdfThumbnailPath = _cursor.getString(_cursorIndexOfPdfThumbnailPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPdfName)) {
                            _tmpPdfName = null;
                        } else {
                            _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
                        }
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // Any nonzero stored integer reads as true, matching the 1 or 0 written by
                        // the adapters.
                        int _tmp = _cursor.getInt(_cursorIndexOfHasPwd);
                        if (_tmp != 0) {
                            _tmpHasPwd = true;
                        } else {
                            _tmpHasPwd = false;
                        }
                        // Constructor arguments follow the same eight-field order as the insert
                        // binding.
                        PdfData _item = new PdfData(_tmpId, _tmpPath, _tmpPathUri, _tmpPdfPageCount, _tmpPdfThumbnailPath, _tmpPdfName, _tmpCreateTime, _tmpHasPwd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether mapping succeeds or throws: the cursor is closed and the query
                    // released so neither outlives this call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Integer> continuation) {
        // The returned Integer is the number of rows the DELETE removed, 0 when no row has that
        // id.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Takes the shared statement before binding the id; the matching release in the
                // finally block returns it.
                SupportSQLiteStatement _stmt = access$getDeleteByIdStatement(PdfDataDaoImpl.this).acquire();
                _stmt.bindLong(1, id);
                // setTransactionSuccessful is reached only if executeUpdateDelete returns
                // normally, so endTransaction commits on success and rolls back on an exception.
                access$getDatabase(PdfDataDaoImpl.this).beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    access$getDatabase(PdfDataDaoImpl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    access$getDatabase(PdfDataDaoImpl.this).endTransaction();
                    // The statement is released only after the transaction has ended.
                    access$getDeleteByIdStatement(PdfDataDaoImpl.this).release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(List<Long> ids, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Builds one placeholder per id; for example, three ids give "DELETE FROM pdf_data
                // where id IN (?,?,?)".
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM pdf_data where id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // Compiled fresh on each call because the placeholder count depends on the list
                // size, so the shared single-id statement cannot serve here.
                SupportSQLiteStatement _stmt = access$getDatabase(PdfDataDaoImpl.this).compileStatement(_sql);
                int _argIndex = 1;
                // Binds ids in list order starting at position 1. A null element is bound as NULL,
                // which matches no row, because id IN (NULL) is never true.
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The whole delete runs in one transaction and returns the number of rows removed;
                // duplicate ids in the list are counted once.
                access$getDatabase(PdfDataDaoImpl.this).beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    access$getDatabase(PdfDataDaoImpl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    access$getDatabase(PdfDataDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPath(String path, Continuation<? super PdfData> continuation) {
        // Exact, case-sensitive equality on path. A null path binds NULL, and path = NULL matches
        // nothing, so the result is null.
        SqlQuery _statement = SqlQuery.obtain("SELECT * FROM pdf_data where path = ?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<PdfData>() {
            @Override
            public PdfData call() {
                Cursor _cursor = DBUtil.query(access$getDatabase(PdfDataDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
                    int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
                    int _cursorIndexOfPdfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnailPath");
                    int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPwd");
                    // Stays null when no row matches. If several rows share the path, only the
                    // first one the cursor returns is mapped.
                    PdfData _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpPath;
                        String _tmpPathUri;
                        String _tmpPdfThumbnailPath;
                        String _tmpPdfName;
                        boolean _tmpHasPwd;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPathUri)) {
                            _tmpPathUri = null;
                        } else {
                            _tmpPathUri = _cursor.getString(_cursorIndexOfPathUri);
                        }
                        int _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
                        if (_cursor.isNull(_cursorIndexOfPdfThumbnailPath)) {
                            _tmpPdfThumbnailPath = null;
                        } else {
                            _tmpPdfThumbnailPath = _cursor.getString(_cursorIndexOfPdfThumbnailPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPdfName)) {
                            _tmpPdfName = null;
                        } else {
                            _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
                        }
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        int _tmp = _cursor.getInt(_cursorIndexOfHasPwd);
                        if (_tmp != 0) {
                            _tmpHasPwd = true;
                        } else {
                            _tmpHasPwd = false;
                        }
                        _result = new PdfData(_tmpId, _tmpPath, _tmpPathUri, _tmpPdfPageCount, _tmpPdfThumbnailPath, _tmpPdfName, _tmpCreateTime, _tmpHasPwd);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllDescending(Continuation<? super List<PdfData>> continuation) {
        // No bind arguments, so the query is obtained with a count of 0. Rows come back newest
        // createTime first and are mapped exactly as in searchByName.
        SqlQuery _statement = SqlQuery.obtain("SELECT * FROM pdf_data ORDER BY createTime DESC", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PdfData>>() {
            @Override
            public List<PdfData> call() {
                Cursor _cursor = DBUtil.query(access$getDatabase(PdfDataDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
                    int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
                    int _cursorIndexOfPdfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnailPath");
                    int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPwd");
                    List<PdfData> _result = new ArrayList<>(_cursor.getCount());
                    // An empty table leaves the loop unentered and returns an empty list, never
                    // null.
                    while (_cursor.moveToNext()) {
                        String _tmpPath;
                        String _tmpPathUri;
                        String _tmpPdfThumbnailPath;
                        String _tmpPdfName;
                        boolean _tmpHasPwd;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPathUri)) {
                            _tmpPathUri = null;
                        } else {
                            _tmpPathUri = _cursor.getString(_cursorIndexOfPathUri);
                        }
                        int _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
                        if (_cursor.isNull(_cursorIndexOfPdfThumbnailPath)) {
                            _tmpPdfThumbnailPath = null;
                        } else {
                            _tmpPdfThumbnailPath = _cursor.getString(_cursorIndexOfPdfThumbnailPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPdfName)) {
                            _tmpPdfName = null;
                        } else {
                            _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
                        }
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        int _tmp = _cursor.getInt(_cursorIndexOfHasPwd);
                        if (_tmp != 0) {
                            _tmpHasPwd = true;
                        } else {
                            _tmpHasPwd = false;
                        }
                        PdfData _item = new PdfData(_tmpId, _tmpPath, _tmpPathUri, _tmpPdfPageCount, _tmpPdfThumbnailPath, _tmpPdfName, _tmpCreateTime, _tmpHasPwd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(List<? extends PdfData> items, Continuation<? super Integer> continuation) {
        // The update adapter runs once per item inside one transaction. If any item throws, the
        // transaction is not marked successful and every update in the batch is rolled back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                access$getDatabase(PdfDataDaoImpl.this).beginTransaction();
                try {
                    // The returned total is whatever executeAll reports for the whole list; an
                    // item whose id has no row adds nothing to it.
                    int _total = access$getUpdateAdapter(PdfDataDaoImpl.this).executeAll(items);
                    access$getDatabase(PdfDataDaoImpl.this).setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    access$getDatabase(PdfDataDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllAscending(Continuation<? super List<PdfData>> continuation) {
        // Same mapping as getAllDescending, but ordered oldest createTime first.
        SqlQuery _statement = SqlQuery.obtain("SELECT * FROM pdf_data ORDER BY createTime ASC", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PdfData>>() {
            @Override
            public List<PdfData> call() {
                Cursor _cursor = DBUtil.query(access$getDatabase(PdfDataDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
                    int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
                    int _cursorIndexOfPdfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnailPath");
                    int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPwd");
                    List<PdfData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpPath;
                        String _tmpPathUri;
                        String _tmpPdfThumbnailPath;
                        String _tmpPdfName;
                        boolean _tmpHasPwd;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPathUri)) {
                            _tmpPathUri = null;
                        } else {
                            _tmpPathUri = _cursor.getString(_cursorIndexOfPathUri);
                        }
                        int _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
                        if (_cursor.isNull(_cursorIndexOfPdfThumbnailPath)) {
                            _tmpPdfThumbnailPath = null;
                        } else {
                            _tmpPdfThumbnailPath = _cursor.getString(_cursorIndexOfPdfThumbnailPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfPdfName)) {
                            _tmpPdfName = null;
                        } else {
                            _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
                        }
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        int _tmp = _cursor.getInt(_cursorIndexOfHasPwd);
                        if (_tmp != 0) {
                            _tmpHasPwd = true;
                        } else {
                            _tmpHasPwd = false;
                        }
                        PdfData _item = new PdfData(_tmpId, _tmpPath, _tmpPathUri, _tmpPdfPageCount, _tmpPdfThumbnailPath, _tmpPdfName, _tmpCreateTime, _tmpHasPwd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrReplaceAll(List<? extends PdfData> items, Continuation<? super List<Long>> continuation) {
        // Inserts or replaces every item in one transaction and returns the row ids reported by
        // insertAndReturnIds. A failure on any item rolls back the whole batch.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                access$getDatabase(PdfDataDaoImpl.this).beginTransaction();
                try {
                    // An item with id 0 reaches the table with a NULL id because of the nullif in
                    // the insert SQL.
                    List<Long> _result = access$getInsertAdapter(PdfDataDaoImpl.this).insertAndReturnIds(items);
                    access$getDatabase(PdfDataDaoImpl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    access$getDatabase(PdfDataDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }
}
