/*
 * Runs one compiled statement over every item of an iterable. It binds each item with the
 * subclass's bind and adds up the row counts returned by executeUpdateDelete.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.Iterator;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedInsertIterable<T> extends SharedSqliteStatement {
    public abstract void bind(SupportSQLiteStatement sqliteStatement, T item);

    public SharedInsertIterable(RoomDatabase database) {
        super(database);
    }

    public final int executeAll(Iterable<? extends T> iterable) {
        int total = 0;
        SupportSQLiteStatement statement = acquire();
        try {
            Iterator<? extends T> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                bind(statement, iterator.next());
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            // Releasing in finally frees the cached statement for the next caller even when
            // binding or execution throws partway through.
            release(statement);
        }
    }
}
