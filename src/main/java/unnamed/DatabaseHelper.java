/*
 * Forwards each SQLiteOpenHelper lifecycle step to an OpenCallback and takes the schema version
 * from it. It also records the live SQLiteDatabase in the shared dbRef holder while the helper is
 * open.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The platform open helper behind a DatabaseHolder. It hands each step to the callback and keeps
 * the open connection in dbRef.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final DispatchHolder dbRef;
    public final OpenCallback callback;

    public DatabaseHelper(Context context, String name, DispatchHolder dbRef, OpenCallback callback) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure is the first callback when a connection opens, so the reference is set
        // before onCreate, onUpgrade or onOpen run.
        dbRef.target = db;
        callback.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(db);
    }

    @Override
    public synchronized void close() {
        super.close();
        // Cleared after the platform close so that dbRef does not keep pointing at a closed
        // database.
        dbRef.target = null;
    }
}
