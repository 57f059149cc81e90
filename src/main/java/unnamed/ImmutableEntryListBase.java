package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A read-only list of map entries.
 */
public abstract class ImmutableEntryListBase extends FormatList<Map.Entry<Object, Object>> {

    /** True when the list reads another structure's storage instead of its own. */
    public boolean isPartialView() {
        // False for this base, whose entries are its own.
        return false;
    }

    /** A plain serializable copy stands in for the list when it is written out. */
    public Object writeReplace() {
        // Serialization writes an ArrayList copy, so the reader gets a plain list.
        return new ArrayList<>(this);
    }
}
