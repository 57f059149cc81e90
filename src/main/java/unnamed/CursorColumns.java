package unnamed;

import android.database.Cursor;

/**
 * Column lookups on query cursors.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    /**
     * Finds the column by name, also in its back-quoted form, and throws when the cursor has
     * neither.
     */
    public static int indexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            // A column reported as `id` is still found when asked for id.
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index >= 0) {
            return index;
        }
        // Lists the columns the cursor does have, to show the mismatch.
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + java.util.Arrays.toString(cursor.getColumnNames()));
    }
}
