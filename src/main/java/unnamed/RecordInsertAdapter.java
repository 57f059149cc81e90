/*
 * Saves one VodRecord through a shared compiled INSERT OR REPLACE statement and returns the row id
 * of the stored row.
 */
package unnamed;

/**
 * Writes a VodRecord: a row with the same id is replaced, and id 0 gets a new id.
 */
public final class RecordInsertAdapter extends SharedStatement {

    public RecordInsertAdapter(LocalDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) binds id 0 as NULL, so SQLite assigns a fresh rowid; any other id takes
        // that row, replacing an existing one.
        return "INSERT OR REPLACE INTO `vodRecord` (`id`,`vodId`,`updateTime`,`sourceKey`,`dataJson`,`vodTitle`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public long insert(VodRecord record) {
        CompiledStatement statement = acquire();
        try {
            statement.bindLong(1, record.getId());
            statement.bindString(2, record.vodId);
            statement.bindLong(3, record.updateTime);
            statement.bindString(4, record.sourceKey);
            statement.bindString(5, record.dataJson);
            statement.bindString(6, record.vodTitle);
            return statement.executeInsert();
        } finally {
            // Runs even when a bind or the insert throws, so the acquired statement is always
            // released.
            release(statement);
        }
    }
}
