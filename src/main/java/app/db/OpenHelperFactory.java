/*
 * Builds open helpers that wrap the delegate factory's helper in Room's SQLiteCopyOpenHelper. The
 * factory passes along a database name, a file and an InputStream callable as sources for
 * prepackaged database contents. The delegate's helper is created first, and the copy helper sits
 * in front of it.
 */
package app.db;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import androidx.room.SQLiteCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class OpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final String name;
    public final File file;
    public final Callable<InputStream> callable;
    public final SupportSQLiteOpenHelper.Factory delegate;

    public OpenHelperFactory(String name, File file, Callable<InputStream> callable, SupportSQLiteOpenHelper.Factory delegate) {
        this.name = name;
        this.file = file;
        this.callable = callable;
        this.delegate = delegate;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The version is read from the configuration's callback, so the copy helper checks against
        // the same schema version that the delegate helper is created with.
        return new SQLiteCopyOpenHelper(configuration.context, this.name, this.file, this.callable, configuration.callback.version, this.delegate.create(configuration));
    }
}
