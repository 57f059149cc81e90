package unnamed;

/**
 * Resets the modification log once its entries were read.
 */
public class CleanupStatement {
    public final CompiledStatement statement;

    public CleanupStatement(CompiledStatement statement) {
        this.statement = statement;
    }

    public void execute() {
        // The affected-row count is discarded; only the reset matters.
        statement.executeUpdateDelete();
    }
}
