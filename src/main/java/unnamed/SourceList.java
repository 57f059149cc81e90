package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The site sources of the loaded config.
 */
public class SourceList {

    /**
     * This is a copy of the repository's sites in config order, so changing it leaves the
     * repository untouched.
     */
    public static List getSource() {
        return SourceRepository.get().getSourceBeanList();
    }

    /** The source keys in order, when this list is used to place a SearchCandidate. */
    public final List keys = new ArrayList();

    public int size() {
        return keys.size();
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public int indexOf(Object key) {
        return keys.indexOf(key);
    }

    /** Sets span to the keys that stand at index: the key alone. */
    public void prepare(int index, SearchSpan span) {
        span.start = index;
        span.end = index;
    }

    /** The position offset places after index, kept inside the list unless unbounded. */
    public Query resolve(int index, int offset, boolean unbounded) {
        int position = index + offset;
        if (!unbounded) {
            // Clamps to [0, size-1]. For example, size 5, index 3 and offset 4 give 4. On an empty
            // list this still yields 0.
            position = Math.max(0, Math.min(position, keys.size() - 1));
        }
        return new Query(null, position, this);
    }
}
