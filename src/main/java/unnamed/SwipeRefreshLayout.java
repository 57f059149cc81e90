/*
 * Draws a refresh spinner that cannot be dragged: a CircleImageView holding a white
 * CircularProgressDrawable, centred 16 dp below the top. setRefreshing ignores repeated values,
 * installs a new SwipeRefreshAnimationListener and starts a ShrinkAnimation: kind 0 for 200 ms on
 * true, kind 1 for 150 ms on false. reset returns the view to its idle look and leaves mRefreshing
 * alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * A layout that shows a round spinner at its top while refreshing. setRefreshing(true) grows the
 * spinner and starts it; setRefreshing(false) shrinks it away and resets the layout.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private static final int CIRCLE_DIAMETER_DP = 40;
    public final CircleImageView mCircleView;
    public final CircularProgressDrawable mProgress;
    public ShrinkAnimation mScaleDownAnimation;
    public boolean mRefreshing = false;
    public boolean mNotify = false;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mListener;
    public int mCurrentTargetOffsetTop;
    private final int originalOffsetTop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 40 dp in pixels, truncated toward zero; at density 3 this is 120 px.
        int diameter = (int) (CIRCLE_DIAMETER_DP * density);
        mCircleView = new CircleImageView(context);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(Color.WHITE);
        mCircleView.setImageDrawable(mProgress);
        // Hidden until the first setRefreshing(true).
        mCircleView.setVisibility(View.GONE);
        originalOffsetTop = (int) (16 * density);
        LayoutParams params = new LayoutParams(diameter, diameter, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // At density 3 this is 48 px; reset puts mCurrentTargetOffsetTop back to this value.
        params.topMargin = originalOffsetTop;
        addView(mCircleView, params);
        mCurrentTargetOffsetTop = originalOffsetTop;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // A second true does not restart the animation.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        mNotify = false;
        // Raises the spinner above content children added after it.
        mCircleView.bringToFront();
        // A fresh listener for each change, set before the animation starts.
        mCircleView.mListener = new SwipeRefreshAnimationListener(this, 0);
        // Stops any animation still running before the new one starts.
        mCircleView.clearAnimation();
        if (refreshing) {
            mCircleView.setVisibility(View.VISIBLE);
            mProgress.setAlpha(255);
            ShrinkAnimation grow = new ShrinkAnimation(this, 0);
            grow.setDuration(200L);
            mCircleView.startAnimation(grow);
        } else {
            mScaleDownAnimation = new ShrinkAnimation(this, 1);
            mScaleDownAnimation.setDuration(150L);
            mCircleView.startAnimation(mScaleDownAnimation);
        }
    }

    /** Back to the idle look: spinner stopped, hidden, full size, at its first offset. */
    public void reset() {
        // Only the view is restored; mRefreshing keeps its value.
        mCircleView.clearAnimation();
        mProgress.stop();
        mCircleView.setVisibility(View.GONE);
        // Undoes any scale left over from an animation.
        mCircleView.setScaleX(1f);
        mCircleView.setScaleY(1f);
        mCurrentTargetOffsetTop = originalOffsetTop;
    }
}
