package unnamed;

/**
 * Several seek maps; the one giving the earliest position is used.
 */
public final class StrategyHolder {
    public final SeekPointFinder[] elements;

    public StrategyHolder(SeekPointFinder... elements) {
        // The varargs array is kept as given, not copied.
        this.elements = elements;
    }
}
