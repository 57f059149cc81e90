package unnamed;

import java.io.IOException;

/**
 * Gets the outcome of a load: errors go to errorSink, and retry runs the load again.
 */
public final class LoadErrorReceiver {
    public interface ErrorSink {
        void reportError(IOException error);
    }

    public final ErrorSink errorSink;
    public final Runnable retryAction;

    public LoadErrorReceiver(ErrorSink errorSink, Runnable retryAction) {
        this.errorSink = errorSink;
        this.retryAction = retryAction;
    }

    public void retry() {
        // Without a retry action, retry does nothing; errors still reach errorSink.
        if (retryAction != null) {
            retryAction.run();
        }
    }
}
