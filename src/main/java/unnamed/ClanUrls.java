package unnamed;

/**
 * clan:// address rewriting for config downloads, plus a non-negative count check.
 */
public final class ClanUrls {

    /** clan://host/path addresses become http addresses of the file server; others pass through. */
    public static String rewriteClanUrl(String url) {
        return AndroidCompatUtils.rewriteClanUrl(url);
    }

    public static int checkNonNegative(int value, String name) {
        // Zero is allowed. The message names the parameter and value, e.g. "size cannot be
        // negative but was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
