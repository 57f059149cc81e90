/*
 * Receives MediaDrm key status changes on behalf of a DrmEventSink, reading each status's code and
 * key id through DrmKeyStatusCompat and building one KeyStatusEntry per reported key.
 */
package unnamed;

import android.media.MediaDrm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DrmKeyStatusListener implements MediaDrm.OnKeyStatusChangeListener {

    public final DrmEventSink sink;

    public DrmKeyStatusListener(final DrmEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onKeyStatusChange(final MediaDrm md, final byte[] sid, final List<MediaDrm.KeyStatus> statusList, final boolean hasNewUsableKey) {
        // Filled in the same order and with the same count as statusList.
        final List<KeyStatusEntry> list = new ArrayList<KeyStatusEntry>();
        final Iterator<MediaDrm.KeyStatus> iterator = statusList.iterator();
        while (iterator.hasNext()) {
            final MediaDrm.KeyStatus status = iterator.next();
            DrmKeyStatusCompat.getStatusCode(status);
            DrmKeyStatusCompat.getKeyId(status);
            list.add(new KeyStatusEntry(3));
        }
        throw null;
    }
}
