package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A ModeSet keeping its elements, in insertion order, in its own backing set.
 */
public class ModeBase extends ModeSet implements BackedMap {
    /**
     * LinkedHashSet keeps first-insertion order; adding an element again does not move it.
     */
    private final LinkedHashSet backing = new LinkedHashSet();

    public ModeBase(int mode) {
        super(mode);
    }

    @Override
    public Collection backing() {
        return backing;
    }

    @Override
    public boolean add(Object o) {
        // Duplicates are refused: add returns false and the size stays the same.
        return backing.add(o);
    }

    @Override
    public Iterator iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
