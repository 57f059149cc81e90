package unnamed;

/**
 * Wraps a task that has a poller.
 */
public class Wrapper {
    public final Task task;

    public Wrapper(Task task) {
        this.task = task;
    }

    /**
     * Neither task nor poller can change after construction, and null is stored as given.
     */
    public static class Task {
        public final Poller poller;

        public Task(Poller poller) {
            this.poller = poller;
        }
    }
}
