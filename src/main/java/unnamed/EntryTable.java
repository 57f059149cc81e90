package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One source of a playlist as the event forwarder sees it: the items it has created, the uid the
 * items are rebound to, and the offset added to every request code.
 */
public final class EntryTable {

    public final List entries = new ArrayList();

    public final Object fallback;

    /**
     * offset starts at 0, so request codes pass unchanged until it is set.
     */
    public int offset;

    public EntryTable(Object fallback) {
        this.fallback = fallback;
    }
}
