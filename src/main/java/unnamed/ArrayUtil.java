package unnamed;

/**
 * Helpers for path command arrays.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** Same shape: as many commands, each of the same letter and number count. */
    public static boolean isEqual(PathDataItem[] a, PathDataItem[] b) {
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            // Only letters and number counts are compared, not the numbers, so same-shaped paths
            // with different values count as equal.
            if (a[i].type != b[i].type || a[i].data.length != b[i].data.length) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy, or null for null. */
    public static PathDataItem[] copy(PathDataItem[] source) {
        if (source == null) {
            return null;
        }
        PathDataItem[] copy = new PathDataItem[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataItem(source[i]);
        }
        return copy;
    }
}
