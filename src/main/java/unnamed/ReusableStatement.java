package unnamed;

/**
 * A pooled compiled statement as StatementPool hands it out.
 */
public class ReusableStatement extends CompiledStatement {
    public final CompiledStatement source;

    public ReusableStatement(CompiledStatement source) {
        super(source.statement);
        this.source = source;
    }

    public void bindInt(int index, int value) {
        // Widened to long, so bindInt(1, 7) binds 7L.
        bindLong(index, value);
    }

    public void execute() {
        statement.execute();
    }
}
