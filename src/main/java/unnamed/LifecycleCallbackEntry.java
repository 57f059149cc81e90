package unnamed;

import unnamed.fragment.FragmentManager;

/**
 * A registered fragment lifecycle callback; a recursive one also hears about the fragments of
 * child managers.
 */
public final class LifecycleCallbackEntry {

    public final FragmentManager.FragmentLifecycleCallbacks callback;

    /**
     * When false, only the fragments of the manager it was registered with are reported.
     */
    public final boolean isRecursive;

    public LifecycleCallbackEntry(FragmentManager.FragmentLifecycleCallbacks callback, boolean isRecursive) {
        this.callback = callback;
        this.isRecursive = isRecursive;
    }
}
