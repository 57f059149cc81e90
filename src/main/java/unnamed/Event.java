package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shared state handed between a caller and the handler it sets up. For a factory registry it
 * holds the registered items, the ones already being built (seen), the pool (provider) and the
 * settings; for a track dialog it holds the dialog, its host, the tracks and the player.
 */
public final class Event {

    /** Settings that stand for none. */
    public static final AppSettingsHandler EMPTY = new AppSettingsHandler(0);

    public List items;

    public Set seen;

    public androidx.core.util.Pools.Pool provider;

    public AppSettingsHandler settings;

    public Object activity;

    public Object tracks;

    public Object player;

    public Object dialog;

    /** The registered items that are instances of type, in registration order. */
    public ArrayList findByType(Class type) {
        ArrayList result = new ArrayList();
        // With no items the result is an empty list, never null.
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            // isInstance also matches subclasses; a null item never matches.
            if (type.isInstance(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
