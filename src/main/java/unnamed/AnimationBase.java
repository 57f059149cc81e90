package unnamed;

/**
 * State of one running insets animation: which insets types it moves, how far it is (fraction),
 * its easing and its duration.
 */
public class AnimationBase {
    private final int typeMask;
    private final android.view.animation.Interpolator interpolator;
    private final long durationMillis;
    private float fraction;
    private float alpha = 1.0f;

    public AnimationBase(int typeMask, android.view.animation.Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public int getTypeMask() {
        return typeMask;
    }

    public float getFraction() {
        return fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public android.view.animation.Interpolator getInterpolator() {
        return interpolator;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
