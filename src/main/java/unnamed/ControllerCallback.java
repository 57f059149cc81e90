package unnamed;

import android.os.Message;

/**
 * Receives the controller messages its own handler does not consume.
 */
public interface ControllerCallback {
    /**
     * Called on the controller handler's thread, which is the main looper.
     */
    void handleMessage(Message message);
}
