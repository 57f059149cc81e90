/*
 * Gathers items, nulls included, for a FrozenList. Each build snapshots the items collected so
 * far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items for a FrozenList.
 */
public final class FrozenListBuilder {
    private final List<Object> items = new ArrayList<>();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenList build() {
        // The copy means later adds do not change lists already built, so the builder can be
        // reused.
        return new FrozenList(new ArrayList<>(items));
    }
}
