/*
 * Wraps another open-helper factory so that each helper it creates is an AutoClosingRoomOpenHelper
 * around the delegate's helper, and every helper created shares the one AutoCloser passed in.
 */
package app.db;

import androidx.room.AutoCloser;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CallbackOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final SupportSQLiteOpenHelper.Factory delegate;
    public final AutoCloser callback;

    public CallbackOpenHelperFactory(SupportSQLiteOpenHelper.Factory delegate, AutoCloser callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public AutoClosingRoomOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The delegate builds the real helper from the same configuration first, and the wrapper
        // adds only the auto-closing layer on top of it.
        return new AutoClosingRoomOpenHelper(this.delegate.create(configuration), this.callback);
    }
}
