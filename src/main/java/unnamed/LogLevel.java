package unnamed;

/**
 * How much of each HTTP exchange LoggingInterceptor writes.
 */
public enum LogLevel {
    /**
     * Each level writes everything the one before it does, plus more.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
