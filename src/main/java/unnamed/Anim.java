package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading value: animator runs it, stage is where it is (1 showing, 2 shown, 3 fading out).
 */
public class Anim {
    public final ValueAnimator animator;
    public int stage;

    public Anim(ValueAnimator animator) {
        this.animator = animator;
    }
}
