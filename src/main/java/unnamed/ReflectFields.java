package unnamed;

/**
 * Field accessors for the fields of {@link MatchMatrix}.
 */
public abstract class ReflectFields {
    /** Accessor for the {@code map} field of {@link MatchMatrix}. */
    public static final PlayerActionHandler mapField = AndroidCompatUtils.getDeclaredFieldOrThrow(MatchMatrix.class, "map");
    /** Accessor for the {@code size} field of {@link MatchMatrix}. */
    public static final PlayerActionHandler sizeField = AndroidCompatUtils.getDeclaredFieldOrThrow(MatchMatrix.class, "size");
}
