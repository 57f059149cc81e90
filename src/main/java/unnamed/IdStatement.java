package unnamed;

/**
 * Deletes one favourite by its id.
 */
public final class IdStatement extends StatementPool {

    public IdStatement(LocalDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The single placeholder binds the id; an id with no row deletes nothing.
        return "DELETE FROM vodCollect WHERE `id` = ?";
    }
}
