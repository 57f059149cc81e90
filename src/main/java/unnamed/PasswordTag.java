package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * What a password dialog unlocks: the channel group at position on the live screen, and whether to
 * play it once unlocked.
 */
public final class PasswordTag {
    public final LivePlayActivity activity;
    public final int position;
    /**
     * All fields are final; each dialog gets its own tag.
     */
    public final boolean flag;

    public PasswordTag(LivePlayActivity activity, int position, boolean flag) {
        this.activity = activity;
        this.position = position;
        this.flag = flag;
    }
}
