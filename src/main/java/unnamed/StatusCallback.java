package unnamed;

import android.os.Message;
import android.view.View;

/**
 * Callbacks of the shared holder that have no wider interface: the root view of a binding, the
 * EPG address text and its history, handler messages, load errors and forwarded requests.
 */
public interface StatusCallback {

    View getRoot();

    /**
     * Sets the shown address text; removeFromHistory drops one saved entry.
     */
    void setStatusText(String text);

    void removeFromHistory(String value);

    void handleMessage(Message message);

    void maybeThrowError();

    void invokeCallback();

    void postMessage(DispatchMessage message);

    void forwardRequest(DriveMessage message);
}
