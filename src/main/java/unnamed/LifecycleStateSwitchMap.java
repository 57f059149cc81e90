/*
 * The static initializer fills the array once, indexed by ordinal: RESUMED gets 1, STARTED 2,
 * CREATED 3 and INITIALIZED 4, and any other constant stays 0.
 */
package unnamed;

// Maps LifecycleState ordinals to switch case indices.
public abstract class LifecycleStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleState = new int[LifecycleState.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError on one constant still leaves the
        // others filled in.
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
