package unnamed;

/**
 * Helpers shared by tag objects.
 */
public abstract class AbstractXmlTag {
    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
