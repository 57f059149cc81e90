package unnamed;

/**
 * Favourites (table vodCollect): delete an entry, by the entry or by its id through tracker.
 */
public final class DbSession {
    public final Object db;
    public final Object tracker;

    public DbSession(SqlDatabase db) {
        this.db = db;
        this.tracker = new IdStatement(db);
    }

    public void deleteVodCollect(VodCollect collect) {
        SqlDatabase database = (SqlDatabase) db;
        database.assertNotSuspendingTransaction();
        StatementPool pool = (IdStatement) tracker;
        ReusableStatement statement = pool.obtain();
        statement.bindInt(1, collect.getId());
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            pool.release(statement);
        }
    }
}
