/*
 * A list that cannot be changed through its own methods, since AbstractList throws
 * UnsupportedOperationException for add, set and remove. of returns one shared empty instance,
 * copyOf snapshots any collection into a new ArrayList, and builder hands out a FrozenListBuilder.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An unmodifiable list.
 */
public final class FrozenList extends AbstractList<Object> {
    private static final FrozenList EMPTY = new FrozenList(Collections.emptyList());
    private final List<Object> items;

    /**
     * Stores the given list as is; callers in the package pass a list nothing else keeps.
     */
    FrozenList(List<Object> items) {
        this.items = items;
    }

    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }

    public static FrozenList of() {
        return EMPTY;
    }

    public static FrozenList copyOf(Collection<?> items) {
        return new FrozenList(new ArrayList<>(items));
    }

    @Override
    public Object get(int index) {
        // An index outside zero to size minus one throws IndexOutOfBoundsException from the
        // backing list.
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
