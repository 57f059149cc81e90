package unnamed;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.util.Date;

/**
 * Told when a picked programme starts playing: marks it as the last picked programme and shows
 * its title on the UI thread.
 */
public class EpgTitleCallback implements StateCallback {

    public final LivePlayActivity activity;

    public final int position;

    public final Date date;

    public final Epginfo epgInfo;

    public final int kind;

    /**
     * Takes the activity from the listener; the other fields are stored as given.
     */
    public EpgTitleCallback(EpgItemListener listener, int position, Date date, Epginfo epgInfo, int kind) {
        this(listener.activity, position, date, epgInfo, kind);
    }

    EpgTitleCallback(LivePlayActivity activity, int position, Date date, Epginfo epgInfo, int kind) {
        this.activity = activity;
        this.position = position;
        this.date = date;
        this.epgInfo = epgInfo;
        this.kind = kind;
    }

    @Override
    public void onTitle(String title) {
        // Both updates are posted to the UI thread; the title shown is the programme's, not the
        // title argument.
        activity.runOnUiThread(() -> {
            LivePlayActivity.lastEpgIndex = position;
            activity.showPlayingTitle(epgInfo.title);
        });
    }
}
