package unnamed;

import java.util.ArrayList;

/**
 * Sends an event to a list of receivers.
 */
public interface Dispatcher {

    /**
     * Runs every receiver in the list that is a Runnable, in order; event tells which event it
     * is for.
     */
    static void dispatch(int event, ArrayList receivers) {
        for (Object receiver : receivers) {
            if (receiver instanceof Runnable) {
                ((Runnable) receiver).run();
            }
        }
    }
}
