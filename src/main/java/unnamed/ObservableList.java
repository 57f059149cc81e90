/*
 * Extends ArrayList so that each overridden mutator calls the abstract onContentsChanged hook
 * first and then delegates to the ArrayList implementation. Subclasses get one callback per
 * mutating call they make through these overrides. Methods that are not overridden here, such as
 * iterator removal or sorting, change the list without calling the hook.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ObservableList extends ArrayList {
    public ObservableList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public void add(int index, Object element) {
        onContentsChanged();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        onContentsChanged();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        onContentsChanged();
        super.clear();
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        onContentsChanged();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public Object set(int index, Object element) {
        onContentsChanged();
        return super.set(index, element);
    }

    @Override
    public boolean add(Object element) {
        onContentsChanged();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection collection) {
        onContentsChanged();
        return super.addAll(collection);
    }

    @Override
    public boolean removeAll(Collection collection) {
        onContentsChanged();
        return super.removeAll(collection);
    }

    @Override
    public boolean remove(Object element) {
        onContentsChanged();
        return super.remove(element);
    }

    @Override
    public boolean retainAll(Collection collection) {
        onContentsChanged();
        return super.retainAll(collection);
    }

    @Override
    public Object remove(int index) {
        onContentsChanged();
        return super.remove(index);
    }

    /**
     * Runs before the change is applied, so an implementation still sees the old contents. It also
     * fires when the call then throws or changes nothing, such as removing an absent element or
     * adding an empty collection.
     */
    public abstract void onContentsChanged();
}
