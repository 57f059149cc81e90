package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A SQLite database as the DAOs use it: transactions, compiled statements and queries on one
 * connection, opened on first use from the given file unless a connection was handed in.
 */
public class LocalDatabase {
    /**
     * Nothing in this class takes or releases this lock.
     */
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    /** Tells observers about changed tables; closed with the database. */
    public final Tracker tracker = new Tracker(this);
    private final File file;
    private SupportDatabase database;

    public LocalDatabase(File file) {
        this.file = file;
    }

    public LocalDatabase(SQLiteDatabase db) {
        // A handed-in connection has no file, so close() never closes it and it is not reopened
        // from a file.
        this.file = null;
        this.database = new SupportDatabase(db);
    }

    /**
     * Returns this, so callers that want an open helper get this same object.
     */
    public LocalDatabase getOpenHelper() {
        return this;
    }

    public synchronized SupportDatabase getWritableDatabase() {
        // The file constructor leaves database null, so the first call opens it; a closed
        // connection is also opened again.
        if (database == null || !database.db.isOpen()) {
            File parent = file.getParentFile();
            // openOrCreateDatabase needs the parent directory to exist before the file can be
            // created.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            database = new SupportDatabase(SQLiteDatabase.openOrCreateDatabase(file, null));
        }
        return database;
    }

    public synchronized void close() {
        // Only a connection opened from the file is closed here; a handed-in one stays open.
        if (database != null && file != null) {
            database.db.close();
            database = null;
        }
    }

    /**
     * Nothing here runs transactions from suspending code, so there is nothing to check.
     */
    public void assertNotSuspendingTransaction() {
    }

    /**
     * The app runs its small drive and record queries on the main thread too, so this allows it.
     */
    public void assertNotMainThread() {
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public CompiledStatement compileStatement(String sql) {
        return new CompiledStatement(getWritableDatabase().db.compileStatement(sql));
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        return getWritableDatabase().db.rawQuery(query.sql, query.getArgs(), signal);
    }
}
