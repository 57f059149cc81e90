// Stand-in for media3's C constants (androidx.media3:media3-common, not served): only the
// constants the app's track selection uses.
package androidx.media3.common;

public final class C {

    /** A time or duration that is not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static final int SELECTION_REASON_UNKNOWN = 0;
    public static final int SELECTION_REASON_INITIAL = 1;
    public static final int SELECTION_REASON_MANUAL = 2;
    public static final int SELECTION_REASON_ADAPTIVE = 3;

    private C() {
    }
}
