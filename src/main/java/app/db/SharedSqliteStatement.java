/*
 * Hands out a compiled statement for the subclass's query and reuses one cached statement whenever
 * it is free. acquire claims the cache through an atomic flag; if another caller already holds it,
 * a fresh uncached statement is compiled instead. release clears the flag only when given the
 * cached instance.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSqliteStatement {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement stmt;

    public SharedSqliteStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Each acquire must be paired with release; otherwise the cached statement stays claimed, and
     * every later call compiles a new statement.
     */
    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        return getStatement(this.inUse.compareAndSet(false, true));
    }

    public void assertNotMainThread() {
        this.database.assertNotMainThread();
    }

    public final SupportSQLiteStatement createStatement() {
        return this.database.compileStatement(createQuery());
    }

    public abstract String createQuery();

    public final SupportSQLiteStatement getStatement(boolean canUseCached) {
        if (canUseCached) {
            // The cached statement is compiled lazily on the first claim and kept for later
            // callers.
            if (this.stmt == null) {
                this.stmt = createStatement();
            }
            return this.stmt;
        }
        return createStatement();
    }

    public void release(SupportSQLiteStatement sqliteStatement) {
        if (sqliteStatement == this.stmt) {
            this.inUse.set(false);
        }
    }
}
