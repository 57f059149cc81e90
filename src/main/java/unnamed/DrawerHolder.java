package unnamed;

import android.view.View;

/**
 * Peeks a drawer of drawer at the edge given by state (a Gravity value); kind moves the views.
 */
public class DrawerHolder {
    public interface Mover {
        void moveView(View view, int left, int top);
    }

    public static class Helper implements Mover {
        /** Pixels of the drawer left visible while peeking. */
        public int kind;

        public Helper(int peekPixels) {
            this.kind = peekPixels;
        }

        @Override
        public void moveView(View view, int left, int top) {
            view.offsetLeftAndRight(left - view.getLeft());
            view.offsetTopAndBottom(top - view.getTop());
        }
    }

    public final Helper kind;
    public final int state;
    public final DrawerLayout drawer;

    public DrawerHolder(Helper kind, int state, DrawerLayout drawer) {
        this.kind = kind;
        this.state = state;
        this.drawer = drawer;
    }
}
