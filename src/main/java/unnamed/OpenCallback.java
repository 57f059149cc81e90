package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * What an open helper runs on the connection: the schema version, creating the tables on a new
 * file, upgrading an older one and the checks after opening.
 */
public abstract class OpenCallback {
    /**
     * Schema version the database is expected to have once opened.
     */
    public final int version;

    public OpenCallback(int version) {
        this.version = version;
    }

    /**
     * Does nothing unless overridden; onOpen likewise.
     */
    public void onConfigure(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
