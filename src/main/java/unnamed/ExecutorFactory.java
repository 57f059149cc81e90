package unnamed;

import java.util.concurrent.Executor;

/**
 * Makes the executor a component runs work on.
 */
public interface ExecutorFactory {
    /**
     * Returns the executor work is queued on; ExecutorRef gives one thread.
     */
    Executor newExecutor();
}
