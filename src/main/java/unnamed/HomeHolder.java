package unnamed;

import android.widget.TextView;

/**
 * The home screen header; its title shows the name of the home source.
 */
public final class HomeHolder {
    public final Binding binding;

    public static final class Binding {
        public final TextView titleView;

        public Binding(TextView titleView) {
            this.titleView = titleView;
        }
    }

    public HomeHolder(TextView titleView) {
        // The binding is made once from the title view and never replaced.
        this.binding = new Binding(titleView);
    }
}
