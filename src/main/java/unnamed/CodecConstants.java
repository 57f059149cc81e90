package unnamed;

/**
 * Flags used when codec strings are built; none are set.
 */
public final class CodecConstants {
    public static int value = 0;

    private CodecConstants() {
    }
}
