package unnamed;

/**
 * Takes values one at a time.
 */
public interface Consumer {
    /**
     * Takes a raw Object; the implementer casts it to the type it expects.
     */
    void accept(Object value);
}
