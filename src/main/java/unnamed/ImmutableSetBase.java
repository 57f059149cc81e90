package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Base of the read-only sets: subclasses give the iterator, the size and whether they are a view
 * of a larger collection.
 */
public abstract class ImmutableSetBase extends AbstractSet implements java.io.Serializable {

    @Override
    public abstract UnmodifiableIterator iterator();

    public abstract boolean isPartialView();

    /** The elements as a read-only list in iteration order. */
    public Object asList() {
        // A snapshot copy wrapped read-only; later changes to the set do not show in it.
        return Collections.unmodifiableList(new ArrayList(this));
    }

    /** What gets serialized in place of this set: a plain copy of its elements. */
    public Object writeReplace() {
        // Serialized as an ArrayList, so reading it back gives a list, not this set.
        return new ArrayList(this);
    }
}
