/*
 * Adapts a platform WindowInsetsAnimation to AnimationBase. The fraction, interpolated fraction,
 * type mask and duration calls shown all go straight to the wrapped animation.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends AnimationBase {

    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(final WindowInsetsAnimation animation) {
        // The base class receives 0, null and 0L; each overridden member shown reads the wrapped
        // animation instead.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final void setFraction(final float value) {
        animation.setFraction(value);
    }

    @Override
    public final float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public final long getDurationMillis() {
        return animation.getDurationMillis();
    }
}
