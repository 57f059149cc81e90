package unnamed;

/**
 * Several seek maps; the one giving the earliest position is used.
 */
public final class StrategyHolder {
    public final Element[] elements;

    public StrategyHolder(Element... elements) {
        this.elements = elements;
    }
}
