package unnamed;

/**
 * Shared state of the event panel; 0 until something changes it.
 */
public final class EventPanel {
    /**
     * Static, so one value is shared by the whole process.
     */
    public static int state;
}
