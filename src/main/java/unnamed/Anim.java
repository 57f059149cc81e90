package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading value: animator runs it, first is the stage (1 showing, 2 shown, 3 fading out).
 */
public class Anim {
    public final ValueAnimator animator;
    public int first;

    public Anim(ValueAnimator animator) {
        this.animator = animator;
    }
}
