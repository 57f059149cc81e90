package unnamed;

/**
 * Turns a stored image/source address into the address that is actually fetched.
 */
public final class SourceReader {

    /** Trims the address and rewrites clan:// and local-server addresses; the @ suffixes stay. */
    public static String readSource(String url) {
        // A null url throws NullPointerException at trim.
        return ClanUrls.rewriteClanUrl(url.trim());
    }
}
