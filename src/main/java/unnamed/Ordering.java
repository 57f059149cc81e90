/*
 * Gives a comparator that orders comparable values by their own compareTo.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orderings of comparable values.
 */
public final class Ordering {
    private Ordering() {
    }

    public static Comparator natural() {
        return Comparator.naturalOrder();
    }
}
