package storage;

import android.content.Context;

import androidx.room.Room;

import com.sysalor.datasource.pdf.AppDatabase;

/**
 * Holds the app's one Room database (file pdf_data.db). init (App.onCreate) builds it; data.LocalStore
 * reads it from here.
 */
public final class DatabaseHelper {
    public static final DatabaseHelper INSTANCE = new DatabaseHelper();

    private static final String DB_NAME = "pdf_data.db";

    private AppDatabase database;

    private DatabaseHelper() {
    }

    public synchronized void init(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).build();
    }

    public synchronized AppDatabase getDatabase(Context context) {
        if (database == null) {
            init(context);
        }
        return database;
    }
}
