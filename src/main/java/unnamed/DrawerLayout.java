package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's drawer layout; isDrawerView tells whether a child is one of its drawers.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Set once the children's touch was cancelled for a drawer peek. */
    public boolean mChildrenCanceledTouch;

    /** The drawer child at the edge given by gravity (Gravity.LEFT or RIGHT), or null. */
    public View findDrawerWithGravity(int gravity) {
        // START and END are resolved against this layout's direction first, so they compare with
        // children's gravity in absolute LEFT or RIGHT terms.
        int absHorizGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Children without this layout's LayoutParams carry no gravity and are never drawers.
            if (!(params instanceof LayoutParams)) {
                continue;
            }
            // Each child's gravity is resolved with the child's own layout direction.
            int childGravity = Gravity.getAbsoluteGravity(((LayoutParams) params).gravity, child.getLayoutDirection());
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == absHorizGravity) {
                // The first child in child order whose horizontal gravity matches wins.
                return child;
            }
        }
        return null;
    }

    /** True when the child's absolute layout gravity puts it at the left or right edge. */
    public static boolean isDrawerView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof LayoutParams)) {
            return false;
        }
        int gravity = ((LayoutParams) params).gravity;
        int absGravity = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection());
        return (absGravity & Gravity.LEFT) != 0 || (absGravity & Gravity.RIGHT) != 0;
    }
}
