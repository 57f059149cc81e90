package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs jobs on one background thread in the order given. dispatch runs a Runnable there and
 * posts any other object as an event on the app's bus.
 */
public final class TaskDispatcher {
    /**
     * One thread, so jobs run one at a time in submission order, and a job that blocks delays
     * every later one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskDispatcher() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void dispatch(Object task) {
        // Any other object goes to the default EventBus instead of this thread.
        if (task instanceof Runnable) {
            execute((Runnable) task);
        } else {
            EventBus.getDefault().post(task);
        }
    }
}
