/*
 * Serves as one of two set views of a Multiset, chosen by kind. Kind 0 is the element view, and
 * every other value is the entry view. Reads and removals go straight to the delegate, so changes
 * show in both directions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MultisetView extends ModeSet {
    public final int kind;
    public final Multiset delegate;

    public MultisetView(Multiset multiset, int i) {
        super(1);
        this.kind = i;
        this.delegate = multiset;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                return this.delegate.contains(element);
            default:
                boolean flag = false;
                if (!(element instanceof Entry)) {
                    return false;
                }
                Entry entry = (Entry) element;
                // Only entries with a positive count can match, and the count must equal the
                // delegate's exactly. For example, (a,3) is contained only when count(a) is 3.
                if (entry.getCount() > 0) {
                    Object key = entry.getElement();
                    if (this.delegate.count(key) == entry.getCount()) {
                        flag = true;
                    }
                    return flag;
                }
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return this.delegate.elementIterator();
            default:
                return this.delegate.entryIterator();
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // The element view has one member per distinct element, so its size comes from the
                // entry set.
                return this.delegate.entrySet().size();
            default:
                return this.delegate.distinctElements();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Both views clear the whole delegate.
                this.delegate.clear();
                return;
            default:
                this.delegate.clear();
                return;
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                // Passing Integer.MAX_VALUE removes every occurrence, and the result is true when
                // the returned value is positive.
                return this.delegate.remove(element, Integer.MAX_VALUE) > 0;
            default:
                if (!(element instanceof Entry)) {
                    return false;
                }
                Entry entry = (Entry) element;
                Object key = entry.getElement();
                int count = entry.getCount();
                // A zero-count entry returns false without touching the delegate. Otherwise the
                // entry's count and 0 go to setCount, and its result is returned.
                if (count != 0) {
                    return this.delegate.setCount(key, count, 0);
                }
                return false;
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return this.delegate.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.delegate.isEmpty();
            default:
                return super.isEmpty();
        }
    }
}
