package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An ExecutorFactory giving a single background thread.
 */
public class ExecutorRef implements ExecutorFactory {
    @Override
    public Executor newExecutor() {
        // A new single thread on each call, so its tasks run one at a time in order.
        return Executors.newSingleThreadExecutor();
    }
}
