package unnamed;

/**
 * Holds the HttpManager singleton.
 */
public final class HttpManagerHolder {
    /**
     * Created when the class loads; every HttpRequest.newCall goes through this one instance.
     */
    public static final HttpManager instance = new HttpManager();

    /**
     * No instances; only the static field is used.
     */
    private HttpManagerHolder() {
    }
}
