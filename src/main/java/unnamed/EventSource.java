package unnamed;

import java.util.Iterator;

/**
 * A source whose values are read one after another.
 */
public interface EventSource {

    /**
     * Values come in order, one for each next call.
     */
    Iterator iterator();
}
