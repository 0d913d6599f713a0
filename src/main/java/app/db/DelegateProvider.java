/*
 * Exposes the underlying SupportSQLiteOpenHelper that an implementing wrapper forwards its work
 * to.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegateProvider {
    SupportSQLiteOpenHelper getDelegate();
}
