/*
 * Holds a SQL string and its typed arguments in parallel arrays indexed 1..capacity, and keeps a
 * static pool of instances keyed by capacity so they can be reused. acquire reuses the smallest
 * pooled instance whose capacity is at least the requested argument count, or allocates a new one.
 * Callers then bind values with the bind methods, replay them into a QueryProgram with bindTo, and
 * finally call release. release clears the bindings and returns the instance to the pool, trimming
 * the pool when it grows too large. Only the pool is guarded, by synchronizing on POOL; an
 * instance has no locking of its own.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A query with its SQL and its arguments, bound by 1-based index. Instances are pooled by
 * capacity: acquire takes the smallest free one that is large enough, release puts it back.
 */
public final class SqlQuery {
    private static final int POOL_LIMIT = 15;
    private static final int POOL_TRIM = 10;
    private static final TreeMap<Integer, SqlQuery> POOL = new TreeMap<>();

    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    final int capacity;
    String sql;
    int argCount;
    final int[] types;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;

    private SqlQuery(int capacity) {
        this.capacity = capacity;
        // Each array gets capacity + 1 slots so that the 1-based indices 1..capacity are usable;
        // bindTo never reads slot 0.
        int size = capacity + 1;
        types = new int[size];
        longs = new long[size];
        doubles = new double[size];
        strings = new String[size];
        blobs = new byte[size][];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        synchronized (POOL) {
            // ceilingEntry returns the smallest key that is at least argCount. For example, with
            // pooled capacities {2, 5, 8} and argCount 4, the capacity-5 instance is taken. The
            // result is null when the pool is empty or every pooled capacity is too small.
            Map.Entry<Integer, SqlQuery> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                // Removing the entry while still holding the lock ensures no other caller can take
                // the same instance.
                POOL.remove(entry.getKey());
                SqlQuery query = entry.getValue();
                query.init(sql, argCount);
                return query;
            }
        }
        // The new instance is allocated outside the lock and is sized exactly to argCount.
        SqlQuery query = new SqlQuery(argCount);
        query.init(sql, argCount);
        return query;
    }

    private void init(String sql, int argCount) {
        this.sql = sql;
        // argCount may be below capacity; bindTo walks only 1..argCount, so leftover slots beyond
        // it are ignored.
        this.argCount = argCount;
    }

    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return argCount;
    }

    public void bindNull(int index) {
        types[index] = NULL;
    }

    public void bindLong(int index, long value) {
        types[index] = LONG;
        longs[index] = value;
    }

    public void bindInt(int index, int value) {
        bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        types[index] = DOUBLE;
        doubles[index] = value;
    }

    public void bindString(int index, String value) {
        types[index] = STRING;
        strings[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        types[index] = BLOB;
        blobs[index] = value;
    }

    /**
     * Binds every argument of this query into the program.
     */
    public void bindTo(QueryProgram program) {
        for (int i = 1; i <= argCount; i++) {
            // A type of 0 (never bound, or cleared by release) matches no case, so that index gets
            // no bind call on the program.
            switch (types[i]) {
                case NULL:
                    program.bindNull(i);
                    break;
                case LONG:
                    program.bindLong(i, longs[i]);
                    break;
                case DOUBLE:
                    program.bindDouble(i, doubles[i]);
                    break;
                case STRING:
                    program.bindString(i, strings[i]);
                    break;
                case BLOB:
                    program.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    /**
     * Clears the arguments and returns the query to the pool, which keeps at most 15.
     */
    public void release() {
        // Zeroing types hides every earlier binding from the next user. Strings and blobs are
        // nulled to drop their references, while longs and doubles are left alone because their
        // type tags are already cleared.
        Arrays.fill(types, 0);
        Arrays.fill(strings, null);
        Arrays.fill(blobs, null);
        sql = null;
        synchronized (POOL) {
            // Because the pool is keyed by capacity, this replaces any instance of the same
            // capacity that is already pooled.
            POOL.put(capacity, this);
            if (POOL.size() > POOL_LIMIT) {
                // Trimming removes the largest capacities first, down to 10 entries. For example,
                // 16 entries gives toRemove = 6.
                int toRemove = POOL.size() - POOL_TRIM;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    it.next();
                    // Removing through the key-set iterator also removes that entry from the map.
                    it.remove();
                }
            }
        }
    }
}
