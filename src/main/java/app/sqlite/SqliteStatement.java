/*
 * Compiled statement that adds single-long queries and update or delete execution to binding.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram {

    long simpleQueryForLong();

    int executeUpdateDelete();
}
