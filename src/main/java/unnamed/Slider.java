package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * A slider whose thumb animates; animator is the running thumb animation.
 */
public class Slider extends View {
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public ValueAnimator animator;

    public Slider(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so the view is painted again for its new drawable state.
        invalidate();
    }
}
