package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Every mutating override calls onContentsChanged before delegating. Listeners therefore see the
 * old contents, and are notified even when the call then throws or changes nothing, such as
 * removing an absent element.
 */
public abstract class ObservableList extends ArrayList {
    public ObservableList(int i10) {
        super(i10);
    }

    @Override
    public void add(int i10, Object obj) {
        onContentsChanged();
        super.add(i10, obj);
    }

    @Override
    public boolean addAll(int i10, Collection collection) {
        onContentsChanged();
        return super.addAll(i10, collection);
    }

    @Override
    public void clear() {
        onContentsChanged();
        super.clear();
    }

    @Override
    public void removeRange(int i10, int i1) {
        onContentsChanged();
        super.removeRange(i10, i1);
    }

    @Override
    public Object set(int i10, Object obj) {
        onContentsChanged();
        return super.set(i10, obj);
    }

    @Override
    public boolean add(Object obj) {
        onContentsChanged();
        return super.add(obj);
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
    public boolean remove(Object obj) {
        onContentsChanged();
        return super.remove(obj);
    }

    @Override
    public boolean retainAll(Collection collection) {
        onContentsChanged();
        return super.retainAll(collection);
    }

    @Override
    public Object remove(int i10) {
        onContentsChanged();
        return super.remove(i10);
    }

    /**
     * Runs on every add, set, remove and clear path overridden here, before the change is applied.
     */
    public abstract void onContentsChanged();
}
