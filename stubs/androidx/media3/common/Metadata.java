// Stand-in for media3's Metadata (androidx.media3:media3-common, not served): the list of
// metadata entries decoded from a stream.
package androidx.media3.common;

import java.util.Arrays;
import java.util.List;

public final class Metadata {

    /** One decoded piece of metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Metadata && Arrays.equals(entries, ((Metadata) o).entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
