package app.db;

import app.sqlite.SqliteOpenHelper;

/**
 * Implemented by helpers that wrap another helper and expose it.
 */
public interface DelegateProvider {
    SqliteOpenHelper getDelegate();
}
