/*
 * Clock readings default to SystemClock and System.currentTimeMillis, so DEFAULT overrides nothing
 * and other sources override only what they need.
 */
package unnamed;

import android.os.SystemClock;

/**
 * A clock. DEFAULT reads the system clock.
 */
public interface TimeSource {

    TimeSource DEFAULT = new TimeSource() {
    };

    default long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    default long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
