package unnamed;

public final class PresentationException extends Exception {
    public final long presentationTimeUs;

    public PresentationException(String message) {
        // -9223372036854775807 (Long.MIN_VALUE + 1) is the time stored when no time is given.
        this(message, -9223372036854775807L);
    }

    public static PresentationException from(Exception e) {
        return from(e, -9223372036854775807L);
    }

    public PresentationException(String message, long presentationTimeUs) {
        super(message);
        this.presentationTimeUs = presentationTimeUs;
    }

    /**
     * An existing PresentationException is returned unchanged, so its own time is kept and the
     * passed time is ignored.
     */
    public static PresentationException from(Exception e, long presentationTimeUs) {
        if (e instanceof PresentationException) {
            return (PresentationException) e;
        }
        return new PresentationException(e, presentationTimeUs);
    }

    public PresentationException(String message, Throwable cause) {
        this(message, cause, -9223372036854775807L);
    }

    public PresentationException(String message, Throwable cause, long presentationTimeUs) {
        super(message, cause);
        this.presentationTimeUs = presentationTimeUs;
    }

    public PresentationException(Throwable cause) {
        this(cause, -9223372036854775807L);
    }

    public PresentationException(Throwable cause, long presentationTimeUs) {
        super(cause);
        this.presentationTimeUs = presentationTimeUs;
    }
}
