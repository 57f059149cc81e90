package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Something with a lifecycle (an activity, a fragment or a view tree).
 */
public interface LifecycleHolder extends LifecycleOwner {
}
