package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus (reached as getDefault() or getInstance()).
 */
public final class EventBusHub {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
