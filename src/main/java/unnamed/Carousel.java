package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * The app's carousel: mMotionLayout is the MotionLayout it runs in, 完付完全购完勿宝购 the index
 * of the item shown.
 */
public class Carousel extends androidx.constraintlayout.helper.widget.Carousel {
    public MotionLayout mMotionLayout;
    public int 完付完全购完勿宝购;

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent is taken only when it is a MotionLayout; otherwise mMotionLayout keeps its
        // previous value, null until set.
        if (getParent() instanceof MotionLayout) {
            mMotionLayout = (MotionLayout) getParent();
        }
        // Read after the superclass attach handling has run.
        完付完全购完勿宝购 = getCurrentIndex();
    }
}
