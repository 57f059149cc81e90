package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells observers which tables changed. Triggers write changed table ids into
 * room_table_modification_log; a refresh (TaskRunnable kind 23) reads and resets them.
 * pendingFlag asks for a refresh; observers are the registered observers.
 */
public class Tracker {
    public final LocalDatabase db;
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * A live view of observerMap's entries: adds and removes show in it, and iterating it during
     * changes does not throw.
     */
    public final Set<Map.Entry<Observer, Observer>> observers;
    /**
     * Each observer maps to itself, so adding it twice keeps one entry.
     */
    private final Map<Observer, Observer> observerMap = new ConcurrentHashMap<>();
    public CleanupStatement syncTask;
    /**
     * volatile so isInitialized, which is not synchronized, sees the latest value.
     */
    private volatile boolean initialized;

    public Tracker(LocalDatabase db) {
        this.db = db;
        this.observers = observerMap.entrySet();
    }

    /**
     * Creates the log table and the statement that resets it; called once the database is open.
     */
    public synchronized void init() {
        // The check sits inside the synchronized method, so two threads cannot both create the
        // table and statement.
        if (initialized) {
            return;
        }
        SupportDatabase database = db.getWritableDatabase();
        // A TEMP table lives only for the connection, so it must be created again after each open.
        // IF NOT EXISTS makes a repeat harmless.
        database.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Resets only the rows still flagged, once they have been read.
        syncTask = new CleanupStatement(db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
        // Set last, so isInitialized is true only once the table and the statement exist.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Stops tracking when the database closes; init runs again on the next open.
     */
    public synchronized void closeHelper() {
        initialized = false;
        syncTask = null;
        // A refresh asked for before closing is dropped.
        pendingFlag.set(false);
    }

    public void addObserver(Observer observer) {
        observerMap.put(observer, observer);
    }

    public void removeObserver(Observer observer) {
        observerMap.remove(observer);
    }

    /**
     * Asks for a refresh; run TaskRunnable(this, 23) on the query executor to do it.
     */
    public void refreshVersionsAsync() {
        // Asking again before the refresh runs changes nothing more.
        pendingFlag.set(true);
    }
}
