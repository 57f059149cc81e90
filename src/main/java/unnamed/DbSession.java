/*
 * Writes favourite rows. insertVodCollect maps each VodCollect field to its column, and
 * deleteVodCollect runs a pooled delete statement, bound to the entry's id, inside a transaction.
 */
package unnamed;

import android.content.ContentValues;

/**
 * Favourites (table vodCollect): add an entry, or delete one by its id through tracker.
 */
public final class DbSession {
    public final Object db;
    public final Object tracker;

    public DbSession(SqlDatabase db) {
        this.db = db;
        this.tracker = new IdStatement(db);
    }

    public void insertVodCollect(VodCollect collect) {
        ContentValues values = new ContentValues();
        values.put("vodId", collect.vodId);
        values.put("updateTime", collect.updateTime);
        values.put("sourceKey", collect.sourceKey);
        values.put("name", collect.name);
        values.put("pic", collect.pic);
        values.put("vodTitle", collect.vodTitle);
        ((SqlDatabase) db).getWritableDatabase().db.insert("vodCollect", null, values);
    }

    public void deleteVodCollect(VodCollect collect) {
        SqlDatabase database = (SqlDatabase) db;
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from a pool and must be handed back. The finally block
        // releases it even when the delete throws.
        StatementPool pool = (IdStatement) tracker;
        ReusableStatement statement = pool.obtain();
        statement.bindInt(1, collect.getId());
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is not left open when the delete
            // fails.
            database.endTransaction();
            pool.release(statement);
        }
    }
}
