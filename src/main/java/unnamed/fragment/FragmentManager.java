package unnamed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LifecycleCallbackEntry;
import unnamed.MultiHolder;

/**
 * Keeps fragments attached to a host and tells registered lifecycle callbacks about them. The
 * dispatcher (a MultiHolder of kind 4) first forwards each event to the parent fragment's manager,
 * then to this manager's own callbacks.
 */
public class FragmentManager {

    /** The fragment whose children this manager holds, or null for an activity's manager. */
    public Fragment mParent;

    public FragmentHostCallback mHost;

    /**
     * A copy-on-write list lets callbacks register or unregister while an event is being
     * dispatched over it.
     */
    public final MultiHolder mLifecycleCallbacksDispatcher = new MultiHolder(4, new CopyOnWriteArrayList<LifecycleCallbackEntry>(), this);

    public void attachHost(Context context) {
        this.mHost = new FragmentHostCallback(context);
    }

    /** Adds fragment to this manager and tells the callbacks it is attached and created. */
    public void add(Fragment fragment, Bundle savedInstanceState) {
        // Set before any dispatch, so callbacks already see isAdded true and
        // getParentFragmentManager works.
        fragment.mFragmentManager = this;
        // The host is copied at add time. A later attachHost here does not reach children added
        // earlier.
        fragment.mChildFragmentManager.mHost = this.mHost;
        mLifecycleCallbacksDispatcher.dispatchPreAttached(fragment, false);
        mLifecycleCallbacksDispatcher.dispatchAttached(fragment, false);
        mLifecycleCallbacksDispatcher.dispatchPreCreated(fragment, savedInstanceState, false);
        mLifecycleCallbacksDispatcher.dispatchCreated(fragment, savedInstanceState, false);
    }

    /** Tells the callbacks fragment is destroyed and detached, and removes it. */
    public void remove(Fragment fragment) {
        // Events go out while the fragment is still attached; the manager is cleared only after
        // both.
        mLifecycleCallbacksDispatcher.dispatchDestroyed(fragment, false);
        mLifecycleCallbacksDispatcher.dispatchDetached(fragment, false);
        fragment.mFragmentManager = null;
    }

    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callback, boolean recursive) {
        ((CopyOnWriteArrayList<LifecycleCallbackEntry>) mLifecycleCallbacksDispatcher.slot).add(new LifecycleCallbackEntry(callback, recursive));
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callback) {
        CopyOnWriteArrayList<LifecycleCallbackEntry> entries = (CopyOnWriteArrayList<LifecycleCallbackEntry>) mLifecycleCallbacksDispatcher.slot;
        // Compares by identity and removes only the first match, so a callback registered twice
        // needs two calls. Removing inside the loop is allowed because the iterator reads a
        // snapshot.
        for (LifecycleCallbackEntry entry : entries) {
            if (entry.callback == callback) {
                entries.remove(entry);
                break;
            }
        }
    }

    private final java.util.ArrayList<Runnable> pendingActions = new java.util.ArrayList<>();

    /** Queues an action for the next execPendingActions. */
    public void enqueueAction(Runnable action) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    /**
     * Runs the queued actions in order, including ones they queue; true when any ran.
     * allowStateLoss is accepted for callers that run after the state was saved.
     */
    public boolean execPendingActions(boolean allowStateLoss) {
        boolean didSomething = false;
        // Loops until nothing is left, so actions queued by running ones also run. An action that
        // always queues another keeps this from returning.
        while (true) {
            Runnable[] actions;
            synchronized (pendingActions) {
                if (pendingActions.isEmpty()) {
                    return didSomething;
                }
                // Takes and clears the whole batch under the lock, then runs it outside, so other
                // threads can enqueue meanwhile.
                actions = pendingActions.toArray(new Runnable[0]);
                pendingActions.clear();
            }
            for (Runnable action : actions) {
                // If an action throws, the rest of its batch is already cleared and does not run.
                action.run();
            }
            didSomething = true;
        }
    }

    /** Lifecycle events of the fragments of a manager; every method does nothing by default. */
    public abstract static class FragmentLifecycleCallbacks {

        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        }

        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        }

        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }

        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }

        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }

        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        }

        public void onFragmentStarted(FragmentManager fm, Fragment f) {
        }

        public void onFragmentResumed(FragmentManager fm, Fragment f) {
        }

        public void onFragmentPaused(FragmentManager fm, Fragment f) {
        }

        public void onFragmentStopped(FragmentManager fm, Fragment f) {
        }

        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        }

        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        }

        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        }

        public void onFragmentDetached(FragmentManager fm, Fragment f) {
        }
    }
}
