package unnamed;

import android.os.Bundle;

/**
 * An action asked of a view, with its arguments.
 */
public class ActionEvent {
    public final int action;
    public final Bundle arguments;

    public ActionEvent(int action, Bundle arguments) {
        this.action = action;
        this.arguments = arguments;
    }
}
