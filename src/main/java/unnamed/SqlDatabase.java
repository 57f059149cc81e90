package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The app's database as its DAOs use it: one SQLite connection reached through the open helper
 * that prepare builds, with transactions, queries bound from SqlQuery and compiled statements.
 * ModeDispatcher.buildDatabase fills in the configuration parts (helper, callbacks, executor,
 * type converters).
 */
public abstract class SqlDatabase extends LocalDatabase {
    private static final String[] NO_ARGS = new String[0];

    /** The open helper; set from prepare. */
    public DatabaseHolder nextRef;
    /** Auto-migration specs by their class. */
    public final Map<Class, Object> database = new LinkedHashMap<>();
    /** Type converters by their class. */
    public final Map<Class, Object> converters = new LinkedHashMap<>();
    public List callbackList;
    public Executor queryExecutor;
    public boolean allowMainThread;
    /** Tells observers which tables changed. */
    public final Tracker tracker = new Tracker(this);
    private SupportDatabase connection;
    private boolean trackerStarting;

    public SqlDatabase() {
        super((java.io.File) null);
    }

    /** Builds the open helper for this configuration. */
    public abstract DatabaseHolder prepare(DatabaseConfig config);

    /** Classes of the auto-migration specs the database needs; none here. */
    public Set dependencies() {
        return Collections.emptySet();
    }

    /** The auto migrations built from the given specs; none here. */
    public List sortedList(Map specs) {
        return Collections.emptyList();
    }

    /** Type converter classes each DAO needs, by DAO class; none here. */
    public Map converterMap() {
        return Collections.emptyMap();
    }

    public DatabaseHolder openHelper() {
        return nextRef;
    }

    /**
     * Returns helper when it is an instance of type, otherwise null.
     */
    public static Object unwrapHelper(Class type, Object helper) {
        return type.isInstance(helper) ? helper : null;
    }

    public boolean isOpen() {
        SupportDatabase db = connection;
        // False until getWritableDatabase has built a connection, and again after close.
        return db != null && db.db.isOpen();
    }

    @Override
    public synchronized SupportDatabase getWritableDatabase() {
        SQLiteDatabase db = nextRef.getWritableDatabase();
        // The wrapper is rebuilt only when the helper hands back a different SQLiteDatabase, so
        // callers share one wrapper per database.
        if (connection == null || connection.db != db) {
            connection = new SupportDatabase(db);
        }
        if (!tracker.isInitialized() && !trackerStarting) {
            // The tracker's log table lives on this connection; init comes back here for it.
            trackerStarting = true;
            try {
                tracker.init();
            } finally {
                // The flag is reset even if init throws, so the next call retries init.
                trackerStarting = false;
            }
        }
        return connection;
    }

    /**
     * Closes the connection under the write lock, as ModeDispatcher.closeDatabase does.
     */
    @Override
    public synchronized void close() {
        // Closing twice does nothing. The write lock keeps readers holding the read lock off while
        // the helper closes. A later getWritableDatabase reopens through the helper.
        if (isOpen()) {
            java.util.concurrent.locks.Lock lock = readWriteLock.writeLock();
            lock.lock();
            try {
                tracker.closeHelper();
                nextRef.close();
                connection = null;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Unless main-thread queries were allowed, database work on the main thread throws.
     */
    @Override
    public void assertNotMainThread() {
        if (!allowMainThread && Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    @Override
    public void beginTransaction() {
        assertNotMainThread();
        getWritableDatabase().beginTransaction();
    }

    /**
     * Unlike beginTransaction, this does not check the thread. It opens the connection if needed.
     */
    public boolean inTransaction() {
        return getWritableDatabase().inTransaction();
    }

    /**
     * Runs the query with its arguments bound through SqliteCursorFactory.
     */
    public Cursor query(SqlQuery query, CancellationSignal signal) {
        assertNotMainThread();
        SqliteCursorFactory factory = new SqliteCursorFactory(query);
        // Adapts the lambda so SQLiteDatabase calls back into the factory, which binds the
        // SqlQuery arguments.
        SQLiteDatabase.CursorFactory cursorFactory = (db, driver, editTable, program) -> factory.invoke(db, driver, editTable, program);
        SQLiteDatabase db = getWritableDatabase().db;
        if (signal != null) {
            // The arguments are bound by the factory, so selectionArgs stay empty.
            return db.rawQueryWithFactory(cursorFactory, query.getSql(), NO_ARGS, null, signal);
        }
        return db.rawQueryWithFactory(cursorFactory, query.getSql(), NO_ARGS, null);
    }
}
