package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the startup tasks; start() hands them to a StartupInitializer.
 */
public final class StartupTaskChain {
    public final List<StartupTask> tasks = new ArrayList<>();

    public StartupTaskChain addTask(StartupTask task) {
        // Returns this so adds can be chained; tasks keep the order they were added in.
        tasks.add(task);
        return this;
    }

    public StartupInitializer start(Context context) {
        return new StartupInitializer(context, tasks);
    }
}
