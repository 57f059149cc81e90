/*
 * Runs a set of StartupTask objects once, ordering them so each task comes after the tasks it
 * names as dependencies. Completion of each task is signalled by a CountDownLatch keyed by its
 * class name. The constructor sorts the tasks depth-first and creates the latches. begin launches
 * each task either inline on the calling thread or on a cached pool, and execute waits on the
 * latches of the task's dependencies before calling create. A task that throws is logged and still
 * releases its latch, so tasks depending on it continue.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs startup tasks in dependency order. begin() starts them: main-thread tasks run inline,
 * the others on a pool; a task starts only after every task it depends on has finished.
 * run() blocks until every task with waitOnMainThread() == true has finished.
 */
public final class StartupInitializer {
    private static final String TAG = "StartupInitializer";

    private final Context context;
    private final List<StartupTask> sorted;
    /**
     * Tasks are identified by class name, so two tasks of the same class share one name and end up
     * with a single latch.
     */
    private final Map<String, CountDownLatch> done = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private boolean begun;

    public StartupInitializer(Context context, List<StartupTask> tasks) {
        this.context = context;
        this.sorted = sort(tasks);
        for (StartupTask task : sorted) {
            done.put(task.getClass().getName(), new CountDownLatch(1));
        }
    }

    /** Orders the tasks so each comes after the tasks it names as dependencies. */
    private static List<StartupTask> sort(List<StartupTask> tasks) {
        Map<String, StartupTask> byName = new HashMap<>();
        for (StartupTask task : tasks) {
            byName.put(task.getClass().getName(), task);
        }
        List<StartupTask> result = new ArrayList<>();
        // visiting holds the tasks on the current depth-first path; reaching one of them again
        // means there is a dependency cycle.
        List<StartupTask> visiting = new ArrayList<>();
        for (StartupTask task : tasks) {
            visit(task, byName, visiting, result);
        }
        return result;
    }

    private static void visit(StartupTask task, Map<String, StartupTask> byName,
                              List<StartupTask> visiting, List<StartupTask> result) {
        // Tasks already placed are skipped, so a dependency shared by several tasks appears only
        // once in the result.
        if (result.contains(task)) {
            return;
        }
        if (visiting.contains(task)) {
            throw new IllegalStateException("Startup dependency cycle at " + task.getClass().getName());
        }
        visiting.add(task);
        List<String> deps = task.dependenciesByName();
        if (deps != null) {
            for (String name : deps) {
                StartupTask dep = byName.get(name);
                if (dep == null) {
                    throw new IllegalStateException(task.getClass().getName() + " depends on missing " + name);
                }
                // For example, if A depends on B and B depends on C, visit(A) recurses down to C
                // first, giving the order C, B, A.
                visit(dep, byName, visiting, result);
            }
        }
        visiting.remove(task);
        // A task is added only after all of its dependencies have been added, so it always follows
        // them in the sorted list.
        result.add(task);
    }

    public synchronized void begin() {
        // Because begin is synchronized and guarded by this flag, tasks are launched only once
        // even if begin is called repeatedly or from several threads.
        if (begun) {
            return;
        }
        begun = true;
        for (StartupTask task : sorted) {
            if (task.callCreateOnMainThread()) {
                // An inline task runs on the calling thread; if it depends on a pooled task, the
                // caller blocks in execute until that task finishes.
                execute(task);
            } else {
                executor.execute(() -> execute(task));
            }
        }
        // shutdown lets the tasks already submitted finish but rejects any further submissions.
        executor.shutdown();
    }

    /** Waits until every task that asks the main thread to wait has finished. */
    public void run() {
        begin();
        for (StartupTask task : sorted) {
            if (task.waitOnMainThread()) {
                awaitTask(task.getClass().getName());
            }
        }
    }

    private void execute(StartupTask task) {
        String name = task.getClass().getName();
        try {
            List<String> deps = task.dependenciesByName();
            if (deps != null) {
                for (String dep : deps) {
                    awaitTask(dep);
                }
            }
            task.create(context);
        } catch (Throwable e) {
            Log.e(TAG, "startup task " + name + " failed", e);
        } finally {
            // The latch is counted down in finally, so tasks waiting on this one are released even
            // when create throws.
            done.get(name).countDown();
        }
    }

    private void awaitTask(String name) {
        CountDownLatch latch = done.get(name);
        // A name with no latch returns at once instead of waiting; sort has already rejected
        // dependencies that name no task.
        if (latch == null) {
            return;
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Re-setting the interrupt flag ends the wait early, so the caller continues without
            // knowing whether the task has finished.
            Thread.currentThread().interrupt();
        }
    }
}
