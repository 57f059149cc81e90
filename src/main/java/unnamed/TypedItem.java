package unnamed;

/**
 * An item that reports a numeric type code.
 */
public interface TypedItem {
    /**
     * The numeric type code of this item.
     */
    int getType();
}
