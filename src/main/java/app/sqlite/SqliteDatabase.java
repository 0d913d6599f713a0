package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Extends Closeable, so it can be used in try-with-resources. isOpen turns false once it has been
 * closed.
 */
public interface SqliteDatabase extends Closeable {

    List<Pair<String, String>> getAttachedDatabases();

    boolean inTransaction();

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    Cursor queryWithSignal(SqliteQuery query, CancellationSignal cancellationSignal);

    void execSQL(String sql, Object[] bindArgs);

    void execute(String sql);

    SqliteStatement compileStatement(String sql);

    Cursor rawQuery(String sql);

    Cursor query(SqliteQuery query);

    String getPath();

    /**
     * Return whether the database is currently open.
     *
     * @return True if the database is currently open (has not been closed),
     * false otherwise.
     */
    boolean isOpen();

    void releaseHandle();

    boolean isWriteAheadLoggingEnabled();
}
