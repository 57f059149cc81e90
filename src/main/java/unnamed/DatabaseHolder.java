/*
 * Wraps a lazily created DatabaseHelper for one database name. Open and close calls go through the
 * Lazy, so no helper exists until a database is first requested.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Opens a named database file. The platform helper is made by DatabaseFactory on first use, and
 * the write-ahead-logging choice is kept until then.
 */
public class DatabaseHolder {
    public final Context context;
    public final String name;
    public final OpenCallback errorHandler;
    public boolean walEnabled;
    private final Lazy<DatabaseHelper> helper;

    public DatabaseHolder(Context context, String name, OpenCallback callback) {
        this.context = context;
        this.name = name;
        this.errorHandler = callback;
        this.helper = LazyKt.lazy(new DatabaseFactory(this));
    }

    public String getDatabaseName() {
        return name;
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // Checking isInitialized keeps this call from building the helper.
        if (helper.isInitialized()) {
            helper.getValue().setWriteAheadLoggingEnabled(enabled);
        }
        walEnabled = enabled;
    }

    public SQLiteDatabase getWritableDatabase() {
        // getValue builds the helper on the first call, and opening may then create or upgrade the
        // file through the callback.
        return helper.getValue().getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getValue().getReadableDatabase();
    }

    public void close() {
        // Closing before any database was requested does nothing, instead of creating a helper
        // only to close it.
        if (helper.isInitialized()) {
            helper.getValue().close();
        }
    }
}
