/*
 * Handles clicks, binds and focus on the live-play EPG list, with the type choosing the behaviour.
 * With type 0, a bind on a programme that has started either plays the live URL or builds a replay
 * URL from the programme's start and end times. The selected day comes from the date adapter. The
 * 6-second hide timer is restarted on focus. Any other type only scrolls the EPG list on focus.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class EpgItemListener implements EpgItemClickListener {

    /**
     * 0 selects the EPG item behaviour; any other value makes the click and bind handlers do
     * nothing.
     */
    public final int type;
    public final LivePlayActivity activity;

    public EpgItemListener(LivePlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void onLongPress(int position, View view) {
    }

    private final void onFocusChange(int position, View view) {
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (this.type) {
            case 0:
                LivePlayActivity activity = this.activity;
                activity.epgAdapter.selectedPosition = -1;
                break;
            default:

        }
    }

    @Override
    public final void onEpgItemBind(final int position, View view) {
        switch (this.type) {
            case 0:
                LivePlayActivity activity = this.activity;
                Date date;
                // A negative defaultPosition means no day is chosen, so the current time is used.
                if (activity.epgDateAdapter.defaultPosition < 0) {
                    date = new Date();
                } else {
                    LiveEpgDate selectedDate = activity.epgDateAdapter.getData().get(activity.epgDateAdapter.defaultPosition);
                    date = selectedDate.getDateParamVal();
                }
                // The day is formatted in GMT+8 no matter what the device's zone is.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                final Epginfo epgInfo = (Epginfo) activity.epgAdapter.getItem(position);
                String dateSuffix = formatter.format(date);
                // Colons are stripped and "30" appended, so an originStart of "08:00" gives the
                // day digits followed by "080030".
                final String start = SelectorHelper.createBuilder(dateSuffix).append(epgInfo.originStart.replace(":", "")).append("30").toString();
                final String end = SelectorHelper.createBuilder(dateSuffix).append(epgInfo.originEnd.replace(":", "")).append("30").toString();
                Date now = new Date();
                // Programmes that have not started yet get no focus change and no playback.
                if (now.compareTo(epgInfo.startdateTime) >= 0) {
                    LiveEpgAdapter epgAdapter = activity.epgAdapter;
                    // The item is redrawn only when the focus actually moves, and never for -1.
                    if (position != activity.epgAdapter.focusedPosition) {
                        epgAdapter.focusedPosition = position;
                        if (position != -1) {
                            activity.epgAdapter.notifyItemChanged(position);
                        }
                    }

                    // A programme that is running now plays the live URL with epgMode cleared.
                    if (now.compareTo(epgInfo.startdateTime) >= 0 && now.compareTo(epgInfo.enddateTime) <= 0) {
                        activity.controlView.show();
                        activity.epgMode = false;
                        activity.play(activity.videoInfo.getUrl(), new MultiHolder(this, 15, date, false));
                    } else {
                        String videoUrl = activity.videoInfo.getUrl();
                        // Reaching here means the programme has ended. The start-end range is then
                        // built into a replay URL, with epgMode set.
                        if (now.compareTo(epgInfo.startdateTime) >= 0) {
                            activity.controlView.show();
                            String tip = start + "-" + end;
                            activity.epgMode = true;
                            String playUrl = LivePlayActivity.buildPlayUrl(activity, videoUrl, tip);
                            activity.play(playUrl, new EpgTitleCallback(this, position, date, epgInfo, 1));
                        }
                    }
                }
                break;
            default:

        }
    }

    @Override
    public final void onItemFocus(int position, View view) {
        LivePlayActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Removing the pending hide task before posting it again keeps a single task, due
                // 6000 ms after the latest focus.
                activity.handler.removeCallbacks(activity.hideRunnable);
                activity.handler.postDelayed(activity.hideRunnable, 6000L);
                LiveEpgAdapter epgAdapter = activity.epgAdapter;
                epgAdapter.selectedPosition = position;
                if (position != -1) {
                    activity.epgAdapter.notifyItemChanged(position);
                    break;
                }
                break;
            default:
                activity.scrollToEpg(position, true);
        }
    }
}
