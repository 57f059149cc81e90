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
     * Inserts the drive, or replaces the row with the same id when count is set.
     */
    public void save(AuxiliaryData data) {
        LocalDatabase db = (LocalDatabase) database;
        db.assertNotSuspendingTransaction();
        CompiledStatement statement = db.compileStatement("INSERT OR REPLACE INTO storageDrive (id, name, type, configJson) VALUES (?, ?, ?, ?)");
        db.beginTransaction();
        try {
            if (data.count > 0) {
                statement.bindLong(1, data.count);
            }
            statement.bindString(2, data.key);
            statement.bindLong(3, data.kind);
            statement.bindString(4, data.json);
            data.count = (int) statement.executeInsert();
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
            statement.release(compiled);
        }
    }

    public List<AuxiliaryData> getAll() {
        LocalDatabase db = (LocalDatabase) database;
        db.assertNotSuspendingTransaction();
        List<AuxiliaryData> list = new ArrayList<>();
        Cursor cursor = db.query(new SimpleQuery("SELECT id, name, type, configJson FROM storageDrive ORDER BY id", 0), null);
        try {
            while (cursor.moveToNext()) {
                AuxiliaryData data = new AuxiliaryData();
                data.count = cursor.getInt(0);
                data.key = cursor.getString(1);
                data.kind = cursor.getInt(2);
                data.json = cursor.getString(3);
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
