package unnamed;

import java.io.IOException;

/**
 * A failure of a load, kept until it is reported.
 */
public class LoadError extends IOException {
    public LoadError(String message, Throwable cause) {
        // The cause keeps the original failure for the report.
        super(message, cause);
    }
}
