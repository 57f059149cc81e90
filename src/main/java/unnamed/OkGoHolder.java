package unnamed;

/**
 * Holds the OkHttpHelper singleton: the DoH resolver and the shared client it builds.
 */
public final class OkGoHolder {
    /**
     * Created once, when the class is first initialised, and shared by every caller.
     */
    public static final OkHttpHelper helper = new OkHttpHelper();

    private OkGoHolder() {
    }
}
