/*
 * Registry whose entries are kept in a LinkedHashMap, so they iterate in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedRegistry extends AbstractRegistry {
    public final LinkedHashMap entries;

    public LinkedRegistry() {
        this.entries = new LinkedHashMap();
    }
}
