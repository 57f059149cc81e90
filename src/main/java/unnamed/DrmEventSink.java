package unnamed;

import java.util.List;

/**
 * Told when the keys of a DRM session change status.
 */
public interface DrmEventSink {
    /**
     * Each status entry belongs to the key session identified by sessionId.
     */
    void onKeyStatusChanged(byte[] sessionId, List<KeyStatusEntry> statuses, boolean hasNewUsableKey);
}
