package unnamed;

/**
 * Deletes one saved storage drive by its id.
 */
public final class DeleteStatement extends SharedStatement {
    public DeleteStatement(LocalDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The single placeholder takes the drive id when the statement is bound.
        return "DELETE FROM storageDrive WHERE id = ?";
    }
}
