/*
 * Holds an SQL string and an optional argument array, and binds those arguments to a SqliteProgram
 * by position when bindTo is called. The static helpers can be used on their own: bindAll walks an
 * array, and bindValue maps each Java value to the matching typed bind call.
 */
package app.sqlite;

/**
 * An SQL query with pre-bound arguments.
 */
public final class SimpleSqliteQuery implements SqliteQuery {
    public final String sql;

    public final Object[] bindArgs;

    public SimpleSqliteQuery(String query) {
        // With no arguments, bindTo binds nothing, since bindAll returns on a null array.
        this(query, null);
    }

    public SimpleSqliteQuery(String query, Object[] bindArgs) {
        sql = query;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteProgram program) {
        bindAll(program, bindArgs);
    }

    public static void bindValue(SqliteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else if (value instanceof Float) {
            // Float and Double both bind as double, and Long, Integer, Short and Byte widen to
            // long; for example (short) 7 binds as bindLong(index, 7L).
            program.bindDouble(index, (float) value);
        } else if (value instanceof Double) {
            program.bindDouble(index, (double) value);
        } else if (value instanceof Long) {
            program.bindLong(index, (long) value);
        } else if (value instanceof Integer) {
            program.bindLong(index, (int) value);
        } else if (value instanceof Short) {
            program.bindLong(index, (short) value);
        } else if (value instanceof Byte) {
            program.bindLong(index, (byte) value);
        } else if (value instanceof String) {
            program.bindString(index, (String) value);
        } else if (value instanceof Boolean) {
            // Booleans are stored as integers: true binds 1 and false binds 0.
            Boolean bool = (Boolean) value;
            program.bindLong(index, bool ? 1 : 0);
        } else {
            // Any other type, such as a Character, throws; nothing is converted through toString.
            throw new IllegalArgumentException("Cannot bind " + value + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }

    public static void bindAll(SqliteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        // Bind indices start at 1
        for (int i = 0, size = args.length; i < size; i++) {
            // Array element 0 goes to index 1, so {"a", 5} binds "a" at 1 and 5L at 2.
            bindValue(program, i + 1, args[i]);
        }
    }

}
