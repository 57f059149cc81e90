package unnamed;

import android.widget.FrameLayout;

/**
 * Layout params of a drawer child: open is set while the drawer is (partly) shown.
 */
public class LayoutParams extends FrameLayout.LayoutParams {
    /**
     * Starts false, so a new drawer child counts as closed.
     */
    public boolean open;

    public LayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
