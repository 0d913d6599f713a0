/*
 * Positional parameter binding for a compiled SQL program that is closed when done.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindBlob(int index, byte[] array);

    void bindDouble(int index, double value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
