package unnamed;

import android.os.Build;

/**
 * The SDK level of the device.
 */
public final class SdkInfo {
    /**
     * Read once when the class loads; the level does not change while the app runs.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
