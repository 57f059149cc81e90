package unnamed;

/**
 * Holds a task until it is run.
 */
public class TaskHolder {
    /**
     * Not final, so the holder can be emptied or given another task.
     */
    public Object task;

    public TaskHolder(Object task) {
        this.task = task;
    }
}
