package unnamed;

import android.widget.TextView;

/**
 * The screen a task reports to (holder is the same host as host) and the bound views of its
 * details.
 */
public class OwnerHolder extends HostReference {

    /** Text views of the screen's details. */
    public static class Binding {

        public TextView validityText;

        public TextView adType;
    }

    public final HostHolder holder;

    public final Binding binding;

    public OwnerHolder(HostHolder host, Binding binding) {
        super(host);
        // The same object goes to the base class and is kept here under its own type, so callers
        // need no cast.
        this.holder = host;
        this.binding = binding;
    }
}
