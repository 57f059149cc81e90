package unnamed;

import android.app.Activity;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * Holds the activity a posted job works on. Made with kind 6 for a floating player it is also the
 * float window's callbacks: closing the window closes the player screen it came from.
 */
public class ActivityHolder implements OnFloatCallbacks {
    public final Object activity;
    public final int playerType;
    public final int kind;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
        this.playerType = 0;
        this.kind = 0;
    }

    public ActivityHolder(int playerType, int kind, PlayActivityDelegate delegate) {
        this.activity = delegate.activity;
        this.playerType = playerType;
        this.kind = kind;
    }

    @Override
    public void dismiss() {
        if (kind == 6 && activity instanceof Activity && !((Activity) activity).isFinishing()) {
            ((Activity) activity).finish();
        }
    }
}
