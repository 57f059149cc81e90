package unnamed;

import android.view.WindowManager;

/**
 * Display cutout settings for windows (API 28 and up).
 */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    /** Lets the window extend into the cutout area on the short edges. */
    public static void applyShortEdges(WindowManager.LayoutParams params) {
        // This field exists only from API 28, so call this only there.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
