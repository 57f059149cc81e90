package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Scales the spinner of a SwipeRefreshLayout: kind 0 grows it from nothing, any other kind
 * shrinks it away.
 */
public final class ShrinkAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int kind;

    public ShrinkAnimation(SwipeRefreshLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Kind 0 scales from 0 to 1, and any other kind from 1 to 0. At interpolatedTime 0.25 that
        // is 0.25 or 0.75.
        float scale = kind == 0 ? interpolatedTime : 1f - interpolatedTime;
        layout.mCircleView.setScaleX(scale);
        layout.mCircleView.setScaleY(scale);
    }
}
