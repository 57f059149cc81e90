package unnamed;

import android.os.Build;

/**
 * The platform's SDK level.
 */
public final class PlatformUtil {
    /**
     * Read once, when the class loads, and constant for the life of the process.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
