/*
 * Base for sets whose behaviour depends on a mode fixed in the constructor; subclasses supply
 * iteration and size. In mode 0, arrays are built from the collection that
 * BackedMap.backingCollection returns for this set. In mode 1, removeAll goes to CollectionHelper
 * and retainAll rejects a null argument. Other cases fall back to the AbstractSet behaviour.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class ModeSet extends AbstractSet {
    public final int mode;

    public ModeSet(int i) {
        this.mode = i;
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                return CollectionHelper.removeAll(this, collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                // Dereferences the argument so a null collection fails with NullPointerException
                // before any element is touched.
                collection.getClass();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public Object[] toArray() {
        switch (this.mode) {
            case 0:
                return BackedMap.backingCollection(this).toArray();
            default:
                return super.toArray();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public Object[] toArray(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return BackedMap.backingCollection(this).toArray(objArr);
            default:
                return super.toArray(objArr);
        }
    }
}
