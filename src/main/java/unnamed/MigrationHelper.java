package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * The database callback: notes when the file was created and when it was opened.
 */
public class MigrationHelper {
    public void onCreate(SQLiteDatabase db) {
        // Logs the path only; nothing is created or changed here.
        Log.i("AppDataBase", "created " + db.getPath());
    }

    public void onOpen(SQLiteDatabase db) {
        // Logs on every open, with the version stored in the file.
        Log.i("AppDataBase", "opened " + db.getPath() + " version " + db.getVersion());
    }
}
