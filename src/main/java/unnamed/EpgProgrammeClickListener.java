/*
 * Handles a click on an EPG programme. It picks the date from the selected date entry, or the
 * current time when none is selected (defaultPosition below zero). Programmes that have not
 * started yet are ignored. The clicked row is focused, then playback is restarted: the live URL if
 * the programme is airing now, or a time-ranged URL for a programme that has already ended.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class EpgProgrammeClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivePlayActivity activity;

    public EpgProgrammeClickListener(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LivePlayActivity livePlayActivity = this.activity;
        LiveEpgDateAdapter liveEpgDateAdapter = livePlayActivity.epgDateAdapter;
        Date dateParamVal = liveEpgDateAdapter.defaultPosition < 0 ? new Date()
                : ((LiveEpgDate) liveEpgDateAdapter.getData().get(livePlayActivity.epgDateAdapter.defaultPosition))
                .getDateParamVal();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Dates are formatted in UTC+8 whatever the device time zone, so the date digits match
        // that zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Epginfo epginfo = (Epginfo) livePlayActivity.epgAdapter.getItem(position);
        String format = simpleDateFormat.format(dateParamVal);
        // The colons are stripped and seconds "30" appended, so an originStart of 20:30 becomes
        // the eight date digits followed by 203030.
        String start = SelectorHelper.begin(format).append(epginfo.originStart.replace(":", "")).append("30").toString();
        String end = SelectorHelper.begin(format).append(epginfo.originEnd.replace(":", "")).append("30").toString();
        Date date = new Date();
        // A programme whose start is after now is not playable, so the click does nothing and
        // focus stays put.
        if (date.compareTo(epginfo.startdateTime) < 0) {
            return;
        }
        LiveEpgAdapter liveEpgAdapter = livePlayActivity.epgAdapter;
        if (position != liveEpgAdapter.focusedPosition) {
            liveEpgAdapter.focusedPosition = position;
            // A position of -1 clears focus without requesting a row redraw.
            if (position != -1) {
                liveEpgAdapter.notifyItemChanged(position);
            }
        }
        if (date.compareTo(epginfo.startdateTime) >= 0 && date.compareTo(epginfo.enddateTime) <= 0) {
            livePlayActivity.player.release();
            livePlayActivity.epgMode = false;
            livePlayActivity.play(livePlayActivity.videoInfo.getUrl(), new MultiHolder(this, 16, dateParamVal, false));
            return;
        }
        String url = livePlayActivity.videoInfo.getUrl();
        // Reaching here means the programme has already ended, so playback uses the start-end
        // range and epgMode marks it as a replay.
        if (date.compareTo(epginfo.startdateTime) >= 0) {
            livePlayActivity.player.release();
            livePlayActivity.epgMode = true;
            livePlayActivity.play(LivePlayActivity.buildPlayUrl(livePlayActivity, url, start + "-" + end), new PlayEpgCallback(this, position, dateParamVal, epginfo, 2));
        }
    }
}
