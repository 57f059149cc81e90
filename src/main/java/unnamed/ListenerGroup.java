package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * An animation with any number of AnimatorCallbacks, all told of its start and end.
 */
public class ListenerGroup {
    public final ArrayList listeners = new ArrayList();
    public final Animator animator;

    public ListenerGroup(Animator animator) {
        this.animator = animator;
        // A single listener of kind 1 on the animator passes each event on to this list.
        animator.addListener(new SwitchAnimatorListener(this, 1));
    }

    @SuppressWarnings("unchecked")
    public void addListener(AnimatorCallback callback) {
        // The list keeps duplicates, and remove takes out one copy per call.
        listeners.add(callback);
    }

    public void removeListener(AnimatorCallback callback) {
        listeners.remove(callback);
    }

    public void start() {
        animator.start();
    }
}
