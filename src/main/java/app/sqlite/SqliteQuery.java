/*
 * Pairs SQL text with a step that binds its arguments onto a program.
 */
package app.sqlite;

public interface SqliteQuery {

    String getSql();

    void bindTo(SqliteProgram statement);
}
