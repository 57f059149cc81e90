package unnamed;

/**
 * Unchecked wrapper of a failure while writing markup.
 */
public final class SerializationException extends RuntimeException {

    /**
     * Carries a checked cause through code that declares no checked exceptions.
     */
    public SerializationException(Throwable cause) {
        super(cause);
    }

    public SerializationException(String message) {
        super(message);
    }
}
