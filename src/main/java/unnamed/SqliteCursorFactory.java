/*
 * Kotlin four-argument function that, given SQLite's cursor-construction arguments, lets an
 * SqlQuery bind itself to the query through a QueryProgram wrapper and then returns a plain
 * SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class SqliteCursorFactory extends Lambda implements Function4 {
    final SqlQuery sqlQuery;

    public SqliteCursorFactory(final SqlQuery sqlQuery) {
        // Arity 4, matching Function4.
        super(4);
        this.sqlQuery = sqlQuery;
    }

    public final SQLiteCursor invoke(final SQLiteDatabase db, final SQLiteCursorDriver driver, final String editTable, final SQLiteQuery query) {
        // Binding runs before the cursor is created around the same query object.
        sqlQuery.bindTo(new QueryProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }

    /**
     * Generic bridge; arguments of other types fail with ClassCastException.
     */
    @Override
    public Object invoke(Object db, Object driver, Object editTable, Object query) {
        return invoke((SQLiteDatabase) db, (SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) query);
    }
}
