package unnamed;

/**
 * Cached lookup result of three parts; NULL_INSTANCE in AndroidCompatUtils has all three null.
 */
public final class ComponentInfo {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Any of the three may be null; no checks are made.
     */
    public ComponentInfo(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
