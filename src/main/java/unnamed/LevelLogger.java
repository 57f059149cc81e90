package unnamed;

import java.util.logging.Level;

/**
 * A log sink: warnings and leveled lines, with an optional throwable.
 */
public interface LevelLogger {

    void onWarn(String message);

    /**
     * Logs message at level, with the throwable's details when one is given.
     */
    void log(Level level, String message, Throwable tr);

    void logLine(Level level, String message);

    boolean isEnabled();
}
