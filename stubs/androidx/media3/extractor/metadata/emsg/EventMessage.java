// Stand-in for media3's EventMessage (androidx.media3:media3-extractor, not served): one DASH/HLS
// "emsg" event: scheme, value, the two timing numbers as read, and the message bytes.
package androidx.media3.extractor.metadata.emsg;

import androidx.media3.common.Metadata;

import java.util.Arrays;
import java.util.Objects;

public final class EventMessage implements Metadata.Entry {

    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventMessage)) {
            return false;
        }
        EventMessage other = (EventMessage) o;
        return durationMs == other.durationMs && id == other.id
                && Objects.equals(schemeIdUri, other.schemeIdUri) && Objects.equals(value, other.value)
                && Arrays.equals(messageData, other.messageData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schemeIdUri, value, durationMs, id) * 31 + Arrays.hashCode(messageData);
    }

    @Override
    public String toString() {
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value;
    }
}
