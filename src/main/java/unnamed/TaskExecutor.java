package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the tasks of one configuration.
 */
public interface TaskExecutor extends Executor {
}
