package unnamed;

import android.view.View;

public final class AlphaAnimator extends PropertyUpdater
{
    public float[] values;
    
    @Override
    public final void applyAlpha(View view, float percentage) {
        final float n = this.interpolate(percentage);
        final float[] values = this.values;
        values[0] = n;
        AnimationHelper.apply(null, view, values);
    }
}
