package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler that polls while running. pending marks a change that message 12 picks up; handler
 * hears when polling starts.
 */
public class Poller extends Handler {
    public boolean running;
    public boolean pending;
    public boolean started;
    public long lastTime;
    public PollListener handler;

    public Poller() {
        // Bound to the main looper, so messages run on the main thread whichever thread builds it.
        super(Looper.getMainLooper());
    }
}
