package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * The live screen whose panels an animation listener hides when their slide-out ends.
 */
public final class LiveHolder {
    /**
     * Held so the listener can reach this screen's panels.
     */
    public final LivePlayActivity target;

    public LiveHolder(LivePlayActivity target) {
        this.target = target;
    }
}
