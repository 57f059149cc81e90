package unnamed;

/**
 * Request headers built by a ContentWrapper (type 29); names are in their standard spelling.
 */
public final class ConstructedHelper {
    /**
     * Each name appears once, so the order of the list does not affect the result.
     */
    private static final String[] STANDARD_NAMES = {
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final SortedEntryMap headers;

    public ConstructedHelper(ContentWrapper builder) {
        // The builder's target must be a SortedEntryMap, or this cast throws ClassCastException.
        this.headers = (SortedEntryMap) builder.target;
    }

    /** The standard spelling of a known header name (matched ignoring case); others unchanged. */
    public static String normalize(String name) {
        for (String standard : STANDARD_NAMES) {
            // Example: "content-length" becomes "Content-Length"; "X-Custom" is returned as given,
            // and null returns null.
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
