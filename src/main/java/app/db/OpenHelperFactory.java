package app.db;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import app.sqlite.SqliteOpenHelper;

/**
 * Builds helpers that combine this factory's name, file and stream source with a helper made by
 * the delegate.
 */
public class OpenHelperFactory implements SqliteOpenHelper.Factory {
    public final String name;
    public final File file;
    public final Callable<InputStream> callable;
    public final SqliteOpenHelper.Factory delegate;

    public OpenHelperFactory(String name, File file, Callable<InputStream> callable, SqliteOpenHelper.Factory delegate) {
        this.name = name;
        this.file = file;
        this.callable = callable;
        this.delegate = delegate;
    }

    @Override // app.sqlite.SqliteOpenHelper.Factory
    public SqliteOpenHelper create(SqliteOpenHelper.Configuration configuration) {
        // Takes the version from the configuration callback. It asks the delegate for a new helper
        // on every call.
        return new androidx.room.m_2(configuration.context, this.name, this.file, this.callable, configuration.callback.version, this.delegate.create(configuration));
    }
}
