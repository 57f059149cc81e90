package unnamed;

/**
 * Key made of up to three classes, used to look up cached resource class lists. The static
 * helpers build the text keys of the app's record cache.
 */
public final class CacheKeys {

    public final Class first;

    public final Class second;

    public final Class third;

    public CacheKeys(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The cache key for a text such as "progress#name". */
    public static String key(String text) {
        // The text itself is the key, with no hashing or prefix.
        return text;
    }

    /** The cache key of a play URL. */
    public static String buildKey(String url) {
        return key(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKeys)) {
            return false;
        }
        CacheKeys other = (CacheKeys) o;
        // first and second must not be null. third may be, and two null thirds match.
        return first.equals(other.first) && second.equals(other.second) && (third == null ? other.third == null : third.equals(other.third));
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = result * 31 + second.hashCode();
        // Follows the same null rule as equals, so equal keys hash equal.
        return result * 31 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }
}
