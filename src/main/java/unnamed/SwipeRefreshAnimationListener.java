/*
 * Animation listener for a SwipeRefreshLayout whose behavior is chosen by type, and only the end
 * of an animation does anything. Type 0 finishes the refresh start: while refreshing it starts the
 * progress spinner and may notify the listener, otherwise it resets the layout. Any other type
 * starts a 150 ms scale-down of the circle view.
 */
package unnamed;

import android.view.animation.Animation;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int type) {
        this.type = type;
        this.refreshLayout = swipeRefreshLayout;
    }

    private final void startScrollBack(Animation animation) {
    }

    private final void onRefreshDone(Animation animation) {
    }

    private final void finishRefresh(Animation animation) {
    }

    private final void resetRefresh(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            default: {
                SwipeRefreshLayout layout = this.refreshLayout;
                layout.mScaleDownAnimation = new ShrinkAnimation(layout, 1);
                layout.mScaleDownAnimation.setDuration(150L);
                layout.mCircleView.mListener = null;
                layout.mCircleView.clearAnimation();
                layout.mCircleView.startAnimation(layout.mScaleDownAnimation);
                return;
            }
            case 0: {
                SwipeRefreshLayout layout = this.refreshLayout;
                // When the layout is no longer refreshing at animation end, nothing is started and
                // the layout is reset instead.
                if (layout.mRefreshing) {
                    // The progress drawable is set to full opacity, 255, before it starts.
                    layout.mProgress.setAlpha(255);
                    layout.mProgress.start();
                    if (layout.mNotify && layout.mListener != null) {
                        layout.mListener.onRefresh();
                    }
                    // Stores the circle view's current top as the target offset once the refresh
                    // has started.
                    layout.mCurrentTargetOffsetTop = layout.mCircleView.getTop();
                    return;
                }
                layout.reset();
            }
        }
    }
}
