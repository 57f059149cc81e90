package unnamed;

import android.content.Context;

import java.util.List;

/**
 * One unit of work run at application start by StartupInitializer.
 */
public abstract class StartupTask {

    /**
     * Does the task's work; the returned object is the task's result.
     */
    public abstract Object create(Context context);

    /** True runs create on the main thread; false runs it on a background thread. */
    public abstract boolean callCreateOnMainThread();

    /** True makes StartupInitializer.begin()/run() wait until this task has finished. */
    public abstract boolean waitOnMainThread();

    /** Class names of the tasks that must finish before this one starts, or null. */
    public List<String> dependenciesByName() {
        // Null means the task has no dependencies.
        return null;
    }
}
