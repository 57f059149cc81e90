package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * A layout whose first child is a bar over the content: a fling of the content hides the bar
 * (sliding it up) or shows it again. While the slide runs, mCurrentActionBarTopAnimator is set and
 * mAnimatingForFling is true.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the bar away (hide) or back (show). */
    public void flingBar(boolean hide) {
        View bar = getChildCount() > 0 ? getChildAt(0) : null;
        if (bar == null) {
            return;
        }
        if (mCurrentActionBarTopAnimator != null) {
            mCurrentActionBarTopAnimator.cancel();
        }
        mAnimatingForFling = true;
        mCurrentActionBarTopAnimator = bar.animate()
                .translationY(hide ? -bar.getHeight() : 0f)
                .setDuration(600L)
                .setListener(new SwitchAnimatorListener(this, 0));
    }
}
