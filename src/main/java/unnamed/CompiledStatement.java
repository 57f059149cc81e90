/*
 * Wraps a SQLiteStatement; bindings stay until clearBindings, so one statement can run repeatedly
 * with new values.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled SQL statement; arguments are bound by 1-based index.
 */
public class CompiledStatement {
    public final SQLiteStatement statement;

    public CompiledStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        // SQLiteStatement.bindString rejects null, so a null string is bound as SQL NULL instead.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void clearBindings() {
        statement.clearBindings();
    }
}
