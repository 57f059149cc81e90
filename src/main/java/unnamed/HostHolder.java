package unnamed;

import android.app.Activity;
import android.widget.TextView;

/**
 * A settings screen as its background tasks see it: the activity it runs in and the view that
 * shows the current API's name.
 */
public class HostHolder {

    /**
     * Not final: either field can be replaced while tasks still hold this holder.
     */
    public Activity activity;

    public TextView nameView;

    public HostHolder(Activity activity, TextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }
}
