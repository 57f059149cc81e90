package unnamed;

import android.app.Activity;

/**
 * Settings of the crash screen: what CrashConfigHolder's handler does with an uncaught exception.
 */
public final class CrashConfig {
    /** Crash while the app is in the background: 0 = close silently, 1 = show the error screen. */
    public int backgroundMode = 1;
    /**
     * When false, the handler hands every crash to the previous handler.
     */
    public boolean enabled = true;
    public boolean showErrorDetails = true;
    public boolean showRestartButton = true;
    public boolean logErrorOnRestart = true;
    public boolean trackActivities = false;
    /** A second crash sooner than this after the last one is handed to the system handler. */
    public long minTimeBetweenCrashesMs = 3000;
    public Integer errorDrawable = null;
    /**
     * Activity opened with the stack trace; while null, the handler passes crashes on.
     */
    public Class<? extends Activity> errorActivityClass = null;
    /** Activity the restart button opens; null means the launcher activity. */
    public Class<? extends Activity> restartActivityClass = null;
    /** Optional listeners; this app clears both. */
    public Object eventListener = null;
    public Object customListener = null;
}
