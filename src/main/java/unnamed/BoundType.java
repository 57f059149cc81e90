package unnamed;

/**
 * Whether a range bound includes its endpoint (CLOSED) or not (OPEN).
 */
public enum BoundType {
    OPEN,
    CLOSED;

    public static BoundType forBoolean(boolean inclusive) {
        // true maps to CLOSED, so an inclusive bound contains its endpoint.
        return inclusive ? CLOSED : OPEN;
    }
}
