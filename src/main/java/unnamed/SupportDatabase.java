/*
 * Wraps one SQLiteDatabase and passes transaction and SQL calls straight to it. The usual order is
 * beginTransaction, the work, setTransactionSuccessful, then endTransaction, which commits only if
 * marked successful and otherwise rolls back.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The writable SQLite connection behind a LocalDatabase.
 */
public class SupportDatabase {
    public final SQLiteDatabase db;

    public SupportDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
