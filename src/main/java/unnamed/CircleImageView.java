package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * The round spinner view of SwipeRefreshLayout; mListener hears the start and end of the
 * animations run on it.
 */
public class CircleImageView extends ImageView {
    public Animation.AnimationListener mListener;

    public CircleImageView(Context context) {
        super(context);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        // mListener is optional; without one, only the view's own animation handling runs.
        if (mListener != null) {
            // getAnimation() is passed because the view callbacks carry no Animation argument.
            mListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (mListener != null) {
            mListener.onAnimationEnd(getAnimation());
        }
    }
}
