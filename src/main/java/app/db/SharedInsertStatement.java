/*
 * Inserts single items or collections through one compiled statement obtained from
 * SharedSqliteStatement. Subclasses supply bind to fill the statement's parameters for each item.
 * Every path releases the statement in a finally block, so the shared cached statement is freed
 * even when an insert fails.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedInsertStatement<T> extends SharedSqliteStatement {
    public abstract void bind(SupportSQLiteStatement sqliteStatement, T item);

    public SharedInsertStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * The row id returned by executeInsert is discarded here.
     */
    public final void execute(T item) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, item);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /**
     * Returns one row id per element, in iteration order; for example, two items inserted as rows
     * 7 and 8 give [7, 8]. An empty collection yields an empty list.
     */
    public final List<Long> insertAndReturnIds(Collection<? extends T> collection) {
        int index = 0;
        SupportSQLiteStatement statement = acquire();
        try {
            ArrayList<Long> ids = new ArrayList<>(collection.size());
            Iterator<? extends T> it = collection.iterator();
            while (it.hasNext()) {
                bind(statement, it.next());
                ids.add(index, Long.valueOf(statement.executeInsert()));
                index++;
            }
            return ids;
        } finally {
            release(statement);
        }
    }
}
