package unnamed;

import java.lang.reflect.Method;

/**
 * The hidden View.computeFitSystemWindows, looked up once on older platforms.
 */
public final class SystemWindowsFitter {
    /**
     * Static and unsynchronized, so shared by every caller in the process.
     */
    public static boolean methodResolved;
    public static Method computeFitSystemWindowsMethod;
}
