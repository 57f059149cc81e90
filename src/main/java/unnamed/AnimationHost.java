package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * A view that animates between settled values (e.g. states). While an animator runs, animator
 * is set; when it ends without being cancelled, value becomes the target.
 */
public class AnimationHost {
    public final View view;
    public Animator animator;
    public int value;
    public boolean animating;

    public AnimationHost(View view) {
        this.view = view;
    }

    /** Runs the animator towards target, replacing one that is still running. */
    public void animateTo(Animator next, int target) {
        if (animator != null) {
            animator.cancel();
        }
        CancelAwareAnimatorListener listener = new CancelAwareAnimatorListener(this);
        listener.pendingValue = target;
        next.addListener(new SwitchAnimatorListener(listener, view));
        animator = next;
        next.start();
    }

    public static void begin(AnimationHost host) {
        host.animating = true;
    }

    public static void finish(AnimationHost host, int value) {
        host.animating = false;
        host.value = value;
    }
}
