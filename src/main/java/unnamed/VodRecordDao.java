/*
 * Data access for the vodRecord play-history table. Every write goes through a database
 * transaction. The insert adapter and the two delete statements are built once in the constructor
 * and reused; each delete is borrowed, bound and given back. The lookup borrows a pooled query and
 * reads at most one row.
 */
package unnamed;

import android.database.Cursor;

/**
 * Play history (table vodRecord): insert through insertAdapter, look up by source and id, delete,
 * and trim to the newest rows.
 */
public final class VodRecordDao {
    /**
     * Typed as Object and cast back to SqlDatabase at each use.
     */
    public final Object db;
    public final Object insertAdapter;
    private final IdRecordDelete deleteStatement;
    private final TrimStatement trimStatement;

    public VodRecordDao(SqlDatabase db) {
        this.db = db;
        this.insertAdapter = new RecordInsertAdapter(db);
        this.deleteStatement = new IdRecordDelete(db);
        this.trimStatement = new TrimStatement(db);
    }

    public void insert(VodRecord record) {
        SqlDatabase database = (SqlDatabase) db;
        // The check runs before beginTransaction, so a call made inside a suspending transaction
        // fails before any write starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((RecordInsertAdapter) insertAdapter).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The record of this title from this source, or null.
     */
    public VodRecord getVodRecord(String sourceKey, String vodId) {
        SqlDatabase database = (SqlDatabase) db;
        // The 2 is the number of arguments to bind. Binding positions start at 1, not 0.
        SqlQuery query = SqlQuery.acquire(2, "select * from vodRecord where `sourceKey`=? and `vodId`=?");
        // A null key is bound explicitly as SQL NULL instead of being passed to bindString.
        if (sourceKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sourceKey);
        }
        if (vodId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, vodId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Only the first matching row is read. If nothing matches, the result is null, and the
            // finally block below still runs.
            if (!cursor.moveToFirst()) {
                return null;
            }
            VodRecord record = new VodRecord();
            record.setId(cursor.getInt(CursorColumns.indexOrThrow(cursor, "id")));
            record.vodId = stringOrNull(cursor, "vodId");
            record.vodTitle = stringOrNull(cursor, "vodTitle");
            record.updateTime = cursor.getLong(CursorColumns.indexOrThrow(cursor, "updateTime"));
            record.sourceKey = stringOrNull(cursor, "sourceKey");
            record.dataJson = stringOrNull(cursor, "dataJson");
            return record;
        } finally {
            // The cursor is closed and the query released back to its pool whether a row was read,
            // nothing was found, or a read threw.
            cursor.close();
            query.release();
        }
    }

    /**
     * Keeps a SQL NULL column as a Java null instead of reading it through getString.
     */
    private static String stringOrNull(Cursor cursor, String column) {
        int index = CursorColumns.indexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public void deleteRecord(VodRecord record) {
        runDelete(deleteStatement, record.getId());
    }

    /**
     * Keeps the newest max records and deletes the rest.
     */
    public void trim(int max) {
        runDelete(trimStatement, max);
    }

    /**
     * The argument is bound before the transaction begins. The statement goes back to its owner
     * only after endTransaction, so it is returned even when the delete throws.
     */
    private void runDelete(SharedStatement shared, long arg) {
        SqlDatabase database = (SqlDatabase) db;
        database.assertNotSuspendingTransaction();
        CompiledStatement statement = shared.acquire();
        statement.bindLong(1, arg);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    static final class IdRecordDelete extends SharedStatement {
        IdRecordDelete(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `vodRecord` WHERE `id` = ?";
        }
    }

    static final class TrimStatement extends SharedStatement {
        TrimStatement(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // With max 3 and five rows, the subquery picks the three ids with the newest
            // updateTime and the other two rows are deleted. A max of 0 deletes every row.
            return "DELETE FROM vodRecord WHERE id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime DESC LIMIT ?)";
        }
    }
}
