package unnamed;

/**
 * A shared statement handed out as a ReusableStatement: obtain takes it, release gives it back.
 */
public abstract class StatementPool extends SharedStatement {

    public StatementPool(LocalDatabase database) {
        super(database);
    }

    public ReusableStatement obtain() {
        // Each obtain wraps the acquired statement; release needs that wrapper back so its source
        // is released.
        return new ReusableStatement(acquire());
    }

    public void release(ReusableStatement statement) {
        release(statement.source);
    }
}
