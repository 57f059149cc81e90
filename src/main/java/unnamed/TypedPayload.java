package unnamed;

/**
 * An event carrying a value and its type tag.
 */
public final class TypedPayload {
    public final Object value;
    public final int type;

    /**
     * Stores value and its tag as given; both fields are final.
     */
    public TypedPayload(Object value, int type) {
        this.value = value;
        this.type = type;
    }
}
