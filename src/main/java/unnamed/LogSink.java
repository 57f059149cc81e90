package unnamed;

import java.util.logging.Level;

/**
 * Receives log lines at java.util.logging levels.
 */
public interface LogSink {
    /**
     * throwable is the failure logged with the message.
     */
    void log(Level level, String message, Throwable throwable);

    void logMessage(Level level, String message);
}
