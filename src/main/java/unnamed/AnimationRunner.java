package unnamed;

import android.animation.Animator;

/**
 * Runs an animator and then, once, the work that follows it.
 */
public class AnimationRunner {
    private final Runnable onEnd;
    private boolean ended;

    public AnimationRunner(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    public void run(Animator animator) {
        animator.addListener(new SwitchAnimatorListener(this, 6));
        animator.start();
    }

    /**
     * Runs onEnd at most once, however often end is called; a null onEnd is allowed.
     */
    public void end() {
        if (ended) {
            return;
        }
        ended = true;
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
