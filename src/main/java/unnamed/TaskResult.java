package unnamed;

/**
 * Outcome of a background request: the converted body, or the error that stopped it.
 */
public class TaskResult {
    public Object body;
    public Throwable exception;

    public TaskResult(Object body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /**
     * Success depends only on exception, so a null body with no exception still counts as
     * successful.
     */
    public boolean isSuccessful() {
        return exception == null;
    }
}
