package unnamed;

/**
 * Shared state of header-line parsing; 0 until something changes it.
 */
public final class HeaderLines {
    /**
     * Static and mutable: every parse reads and writes this one value.
     */
    public static int state;
}
