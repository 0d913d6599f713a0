/*
 * Buffers SQL text and positional arguments for Room queries and recycles instances through a
 * static pool keyed by capacity. obtain takes the smallest pooled query whose capacity covers the
 * needed argument count, or builds a new one. The bind methods record a type code and a value for
 * each 1-based index, and bindTo replays them onto a real program. release puts the instance back
 * into the pool, which is then trimmed.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class SqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * The pool is guarded by synchronizing on itself. Because it is keyed by capacity, releasing
     * two queries of equal capacity keeps only the later one.
     */
    public static final TreeMap<Integer, SqlQuery> POOL = new TreeMap<>();
    public volatile String sql;
    public int argCount;
    public final int capacity;
    /**
     * The type codes per index are 1 null, 2 long, 3 double, 4 string and 5 blob; bindTo skips the
     * initial value 0.
     */
    public final int[] bindingTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;

    public SqlQuery(int capacity) {
        this.capacity = capacity;
        // Each array gets capacity + 1 slots because bind indices start at 1; slot 0 is never read
        // by bindTo.
        int size = capacity + 1;
        this.bindingTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    public static SqlQuery obtain(String query, int argCount) {
        synchronized (POOL) {
            // For example, if the pool holds capacities 2 and 5 and argCount is 3, ceilingEntry
            // picks 5, which is removed from the pool and reused.
            Map.Entry<Integer, SqlQuery> ceilingEntry = POOL.ceilingEntry(Integer.valueOf(argCount));
            if (ceilingEntry != null) {
                POOL.remove(ceilingEntry.getKey());
                SqlQuery value = ceilingEntry.getValue();
                // init resets only sql and argCount; earlier bindings stay in the arrays until
                // they are overwritten or cleared.
                value.init(query, argCount);
                return value;
            }
        }
        SqlQuery sqlQuery = new SqlQuery(argCount);
        sqlQuery.init(query, argCount);
        return sqlQuery;
    }

    // Once more than 15 queries are pooled, drops the largest ones until 10 remain.
    public static void trimPool() {
        // For example, with 16 entries, size starts at 6, so the six largest capacities are
        // removed and 10 remain.
        if (POOL.size() > 15) {
            int size = POOL.size() - 10;
            Iterator<Integer> it = POOL.descendingKeySet().iterator();
            while (true) {
                int next = size - 1;
                if (size > 0) {
                    it.next();
                    it.remove();
                    size = next;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.bindingTypes[index] = 5;
        this.blobArgs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.bindingTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        this.bindingTypes[index] = 2;
        this.longArgs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        this.bindingTypes[index] = 1;
    }

    @Override
    public void bindString(int index, String value) {
        this.bindingTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram sqliteProgram) {
        // Only indices 1 through argCount are replayed, so a reused larger query ignores any
        // leftover slots beyond the current count.
        for (int index = 1; index <= this.argCount; index++) {
            int type = this.bindingTypes[index];
            if (type == 1) {
                sqliteProgram.bindNull(index);
            } else if (type == 2) {
                sqliteProgram.bindLong(index, this.longArgs[index]);
            } else if (type == 3) {
                sqliteProgram.bindDouble(index, this.doubleArgs[index]);
            } else if (type == 4) {
                sqliteProgram.bindString(index, this.stringArgs[index]);
            } else if (type == 5) {
                sqliteProgram.bindBlob(index, this.blobArgs[index]);
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    // Required by SupportSQLiteProgram: every slot reads as bound to null afterwards.
    @Override
    public void clearBindings() {
        java.util.Arrays.fill(this.bindingTypes, 1);
        java.util.Arrays.fill(this.stringArgs, null);
        java.util.Arrays.fill(this.blobArgs, null);
    }

    public void init(String query, int argCount) {
        this.sql = query;
        this.argCount = argCount;
    }

    /**
     * The caller must not use the instance after this call, because a later obtain may hand it to
     * another caller.
     */
    public void release() {
        synchronized (POOL) {
            POOL.put(Integer.valueOf(this.capacity), this);
            trimPool();
        }
    }
}
