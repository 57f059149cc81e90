package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;

/**
 * Drag bounds and positions of a floating window. onTouchDown measures the screen and the
 * allowed range; snapToSide moves the window to the edge its side pattern asks for on release.
 */
public final class DragState {
    public final FloatConfig config;
    public float downX;
    public float downY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int navHeight;
    public int screenWidth;
    public int screenHeight;
    public int rawLeft;
    public int rawRight;
    public int rawTop;
    public int rawBottom;
    public int minHorizontal;
    public int minVertical;
    /** y of the window when it sits on the bottom edge. */
    public int edgeOffset;
    public final Rect screenRect = new Rect();

    public DragState(FloatConfig config) {
        this.config = config;
    }

    /** Height of the status bar, 0 when the system has none. */
    public static int statusBarHeight(View view) {
        Resources res = view.getResources();
        // getIdentifier returns 0 when the dimen does not exist, hence the id > 0 check.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static int navigationBarHeight(View view) {
        Resources res = view.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Takes the screen size and sets the range the window may be dragged in. */
    public void onTouchDown(View view, WindowManager.LayoutParams params) {
        View root = view.getRootView();
        root.getWindowVisibleDisplayFrame(screenRect);
        screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        navHeight = navigationBarHeight(view);
        minX = 0;
        // Keeps the whole view on screen: a 1080 wide screen and a 200 wide view give maxX 880.
        maxX = screenWidth - view.getWidth();
        // With immersion the top bound is -navHeight instead of 0.
        minY = config.getImmersionStatusBar() ? -navHeight : 0;
        // Without immersion the status bar is taken off the bottom bound: 1920 high, a 300 high
        // view and a 60 bar give maxY 1560.
        maxY = screenHeight - view.getHeight() - (config.getImmersionStatusBar() ? 0 : statusBarHeight(view));
        edgeOffset = maxY;
    }

    /** Moves the window to the edge its RESULT_ side pattern names (the nearer one for the
     * HORIZONTAL, VERTICAL and SIDE patterns). */
    public void snapToSide(View view, WindowManager.LayoutParams params, WindowManager manager) {
        // Gaps from the window to each screen edge, in pixels.
        int left = params.x;
        // Example: 1080 wide screen, x 700, 200 wide view gives right 180.
        int right = screenWidth - params.x - view.getWidth();
        int top = params.y;
        int bottom = screenHeight - params.y - view.getHeight();
        switch (config.getSidePattern()) {
            case RESULT_LEFT:
                params.x = minX;
                break;
            case RESULT_RIGHT:
                params.x = maxX;
                break;
            case RESULT_TOP:
                params.y = minY;
                break;
            case RESULT_BOTTOM:
                params.y = maxY;
                break;
            case RESULT_HORIZONTAL:
                // A tie goes to the left edge.
                params.x = left <= right ? minX : maxX;
                break;
            case RESULT_VERTICAL:
                // A tie goes to the top edge.
                params.y = top <= bottom ? minY : maxY;
                break;
            case RESULT_SIDE:
                // Snaps along the axis with the smaller gap; a tie between axes snaps vertically.
                if (Math.min(left, right) < Math.min(top, bottom)) {
                    params.x = left <= right ? minX : maxX;
                } else {
                    params.y = top <= bottom ? minY : maxY;
                }
                break;
            default:
                // Other patterns leave the window as it is, with no layout update.
                return;
        }
        // Reached only after x or y was changed above.
        manager.updateViewLayout(view, params);
    }
}
