/*
 * Adapts an iterator over map entries: kind 0 yields each entry's value, and any other kind wraps
 * each entry in an EntryHolder.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends MapIteratorBase {
    public final int kind;

    public ValueIterator(Iterator it, int kind) {
        super(it);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        switch (this.kind) {
            case 0:
                return entry.getValue();
            default:
                return new EntryHolder(entry);
        }
    }
}
