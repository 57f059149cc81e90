package unnamed;

/**
 * A node of a vector drawable's tree (a group or a path).
 */
public abstract class PathDataBase {
    /** Whether the node changes with the drawable's state; plain nodes do not. */
    public boolean isStateful() {
        // Plain nodes ignore the drawable state.
        return false;
    }

    /** Applies a new drawable state; true when the node changed. */
    public boolean onStateChanged(int[] stateSet) {
        // Plain nodes never change, so the default reports no change.
        return false;
    }
}
