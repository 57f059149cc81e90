/*
 * Stores and loads drive rows through the app database. save writes one row inside a transaction
 * and puts the returned id back into the object. delete removes a row by id with a pooled
 * statement. getAll reads every row into new StorageDrive objects, ordered by id. Both fields are
 * kept as Object and cast back to LocalDatabase and DeleteStatement on each use.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved storage drives (table storageDrive of the app database): one row per drive with its name
 * or path, its DriveType ordinal and its JSON config.
 */
public final class DriveDao {
    public final Object database;
    public final Object deleteStatement;

    public DriveDao(LocalDatabase database) {
        this.database = database;
        this.deleteStatement = new DeleteStatement(database);
    }

    /**
     * Inserts the drive, or replaces the row with the same id when id is set.
     */
    public void save(StorageDrive data) {
        LocalDatabase db = (LocalDatabase) database;
        db.assertNotSuspendingTransaction();
        CompiledStatement statement = db.compileStatement("INSERT OR REPLACE INTO storageDrive (id, name, type, configJson) VALUES (?, ?, ?, ?)");
        db.beginTransaction();
        try {
            // An id of zero or less leaves parameter 1 unbound; a positive id is bound so INSERT
            // OR REPLACE targets that id.
            if (data.id > 0) {
                statement.bindLong(1, data.id);
            }
            statement.bindString(2, data.name);
            statement.bindLong(3, data.type);
            statement.bindString(4, data.configJson);
            // The id returned by the insert is written back into data, so a new drive object
            // carries its id after saving.
            data.id = (int) statement.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void delete(int id) {
        LocalDatabase db = (LocalDatabase) database;
        DeleteStatement statement = (DeleteStatement) deleteStatement;
        CompiledStatement compiled = statement.acquire();
        compiled.bindLong(1, id);
        db.beginTransaction();
        try {
            compiled.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released in finally so the pooled statement goes back even when the delete throws.
            statement.release(compiled);
        }
    }

    public List<StorageDrive> getAll() {
        LocalDatabase db = (LocalDatabase) database;
        db.assertNotSuspendingTransaction();
        List<StorageDrive> list = new ArrayList<>();
        Cursor cursor = db.query(new SimpleQuery("SELECT id, name, type, configJson FROM storageDrive ORDER BY id", 0), null);
        try {
            // Columns are read by position in the SELECT order; an empty table gives an empty
            // list.
            while (cursor.moveToNext()) {
                StorageDrive data = new StorageDrive();
                data.id = cursor.getInt(0);
                data.name = cursor.getString(1);
                data.type = cursor.getInt(2);
                data.configJson = cursor.getString(3);
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
