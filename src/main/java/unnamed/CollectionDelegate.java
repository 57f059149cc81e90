/*
 * Base for read-only collections: subclasses supply iterator and size, while add, remove and clear
 * are final and always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * A read-only collection.
 */
public abstract class CollectionDelegate extends AbstractCollection {
    /**
     * addAll inherited from AbstractCollection calls add, so it also throws for a non-empty
     * argument.
     */
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
