/*
 * Interpolates the percentage into values[0], then hands the array and view to
 * AnimationHelper.apply.
 */
package unnamed;

import android.view.View;

public final class AlphaAnimator extends PropertyUpdater
{
    public float[] values;
    
    @Override
    public final void applyAlpha(View view, float percentage) {
        this.values[0] = this.interpolate(percentage);
        AnimationHelper.apply(null, view, this.values);
    }
}
