package unnamed;

/**
 * Ordinals follow declaration order: ASC is 0, DESC is 1.
 */
public enum SortOrder {
    ASC,
    DESC;

    /**
     * Natural ordering of comparable values.
     */
    public static java.util.Comparator natural() {
        return Ordering.natural();
    }
}
