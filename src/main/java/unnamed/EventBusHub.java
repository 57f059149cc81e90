package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus.
 */
public final class EventBusHub {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
