package app.db;

import androidx.room.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sqlite.SqliteStatement;

public abstract class SharedSqliteStatement {
    public final k_2 database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SqliteStatement stmt;

    public SharedSqliteStatement(k_2 database) {
        this.database = database;
    }

    /**
     * Only the caller that flips inUse from false to true shares the cached statement. Concurrent
     * callers each get a fresh one.
     */
    public SqliteStatement acquire() {
        assertNotMainThread();
        return getStatement(this.inUse.compareAndSet(false, true));
    }

    public void assertNotMainThread() {
        this.database.c();
    }

    public final SqliteStatement createStatement() {
        return this.database.f(createQuery());
    }

    public abstract String createQuery();

    public final SqliteStatement getStatement(boolean canUseCached) {
        if (canUseCached) {
            if (this.stmt == null) {
                this.stmt = createStatement();
            }
            return this.stmt;
        }
        return createStatement();
    }

    /**
     * Only the cached statement clears inUse; a fresh statement passed here leaves the flag
     * unchanged.
     */
    public void release(SqliteStatement sqliteStatement) {
        if (sqliteStatement == this.stmt) {
            this.inUse.set(false);
        }
    }
}
