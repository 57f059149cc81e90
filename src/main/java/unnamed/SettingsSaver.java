package unnamed;

/**
 * Persists a settings key, and steps through stored entries.
 */
public interface SettingsSaver {

    /**
     * Stores the setting named by key.
     */
    void persistKey(String key);

    /**
     * Moves to the next entry; false when there is none.
     */
    boolean next();
}
