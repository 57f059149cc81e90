/*
 * Builds a lookup table from ViewState ordinals to fixed case numbers 1 to 4, filled once when the
 * class initializes.
 */
package unnamed;

/**
 * Maps ViewState constants to switch case numbers.
 */
public abstract class VisibilityMapHolder {
    public static final int[] $SwitchMap$unnamed$ViewState = new int[ViewState.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // that leaves only its own slot at 0.
        try {
            $SwitchMap$unnamed$ViewState[ViewState.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
