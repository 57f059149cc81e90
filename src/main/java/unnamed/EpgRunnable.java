package unnamed;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.util.Date;

/**
 * Told when a picked programme starts playing: marks it as the last picked programme and shows
 * its title on the UI thread.
 */
public final class EpgRunnable implements StateCallback {

    public final EpgItemListener listener;

    public final int position;

    public final Date date;

    public final Epginfo epgInfo;

    public final int kind;

    public EpgRunnable(EpgItemListener listener, int position, Date date, Epginfo epgInfo, int kind) {
        this.listener = listener;
        this.position = position;
        this.date = date;
        this.epgInfo = epgInfo;
        this.kind = kind;
    }

    @Override
    public void onTitle(String title) {
        LivePlayActivity activity = this.listener.activity;
        activity.runOnUiThread(() -> {
            LivePlayActivity.lastEpgIndex = position;
            activity.showPlayingTitle(epgInfo.title);
        });
    }
}
