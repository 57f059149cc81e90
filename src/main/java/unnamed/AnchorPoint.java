package unnamed;

/** The end that something is anchored to. */
public enum AnchorPoint {
    /** Anchored to the start. */
    START,

    /** Anchored to the end. */
    END
}
