package unnamed;

import android.view.View;

/**
 * Peeks a drawer of drawer at the edge given by gravity (a Gravity value); helper moves the views.
 */
public class DrawerHolder {
    public interface Mover {
        void moveView(View view, int left, int top);
    }

    public static class Helper implements Mover {
        /** Pixels of the drawer left visible while peeking. */
        public int peekPixels;

        public Helper(int peekPixels) {
            this.peekPixels = peekPixels;
        }

        @Override
        public void moveView(View view, int left, int top) {
            // offsetLeftAndRight and offsetTopAndBottom shift by a delta. Subtracting the current
            // edge therefore moves the view to the absolute left and top given, wherever it is
            // now.
            view.offsetLeftAndRight(left - view.getLeft());
            view.offsetTopAndBottom(top - view.getTop());
        }
    }

    public final Helper helper;
    public final int gravity;
    public final DrawerLayout drawer;

    public DrawerHolder(Helper helper, int gravity, DrawerLayout drawer) {
        this.helper = helper;
        this.gravity = gravity;
        this.drawer = drawer;
    }
}
