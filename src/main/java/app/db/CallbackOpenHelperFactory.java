package app.db;

import app.sqlite.SqliteOpenHelper;

/**
 * Wraps every helper the delegate creates in a CallbackOpenHelper that shares one callback.
 */
public final class CallbackOpenHelperFactory implements SqliteOpenHelper.Factory {
    public final SqliteOpenHelper.Factory delegate;
    public final OpenHelperCallback callback;

    public CallbackOpenHelperFactory(SqliteOpenHelper.Factory delegate, OpenHelperCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override // app.sqlite.SqliteOpenHelper.Factory
    public CallbackOpenHelper create(SqliteOpenHelper.Configuration configuration) {
        // The delegate helper is built first, on every call.
        return new CallbackOpenHelper(this.delegate.create(configuration), this.callback);
    }
}
