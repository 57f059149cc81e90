package unnamed;

import com.github.tvbox.osc.bean.Epginfo;

import java.util.Date;

/**
 * Told when a programme clicked in the guide starts playing; see EpgTitleCallback.
 */
public final class PlayEpgCallback extends EpgTitleCallback {

    public PlayEpgCallback(EpgProgrammeClickListener listener, int position, Date date, Epginfo epgInfo, int kind) {
        // Only the listener's activity is kept, and the listener must not be null.
        super(listener.activity, position, date, epgInfo, kind);
    }
}
