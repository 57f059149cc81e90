/*
 * Gathers int ids in first-added order, ignoring repeats; build hands out a read-only live view,
 * so ids added later still appear in it.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects int ids into a set.
 */
public final class IdSetBuilder {
    private final Set<Integer> ids = new LinkedHashSet<>();

    public void add(int id) {
        ids.add(id);
    }

    public Set<Integer> build() {
        return Collections.unmodifiableSet(ids);
    }
}
