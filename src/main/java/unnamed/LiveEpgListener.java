/*
 * Passes clicks, focus changes and EPG updates from the live player's date list on to
 * LivePlayActivity. Clicks and focus gains restart the 6-second timer that hides the panel and
 * mark a date as selected; a click also loads that date's EPG. A focus loss clears the selection.
 * Both focus handlers redraw the old row, then redraw either the newly selected row or, when none
 * is selected, the adapter's default row.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;

public final class LiveEpgListener implements EpgItemClickListener, EpgChangeListener {
    public final LivePlayActivity activity;

    public LiveEpgListener(final LivePlayActivity civ) {
        this.activity = civ;
    }

    @Override
    public void onItemFocusLost(final int position, final View view) {
        final LiveEpgDateAdapter epgDateAdapter = this.activity.epgDateAdapter;
        // -1 means no selection. The old row is redrawn so that its highlight goes away.
        int 旧的选中位置 = epgDateAdapter.selectedPosition;
        epgDateAdapter.selectedPosition = -1;
        if (旧的选中位置 != -1) {
            epgDateAdapter.notifyItemChanged(旧的选中位置);
        }
        // After clearing, this is -1, so the default row is redrawn instead; for example,
        // defaultPosition 2 redraws row 2. If the default is also -1, nothing more is redrawn.
        int 新的选中位置 = epgDateAdapter.selectedPosition;
        if (新的选中位置 == -1) {
            旧的选中位置 = epgDateAdapter.defaultPosition;
            if (旧的选中位置 == -1) {
                return;
            }
            新的选中位置 = 旧的选中位置;
        }
        epgDateAdapter.notifyItemChanged(新的选中位置);
    }

    @Override
    public void onEpgChanged() {
        this.activity.onEpgChanged();
    }

    @Override
    public void onItemClick(final int position, final View view) {
        final LivePlayActivity civ = this.activity;
        // Removing before posting leaves only one pending hide, so the panel hides 6000 ms after
        // the latest interaction.
        civ.handler.removeCallbacks(civ.hideRunnable);
        civ.handler.postDelayed(civ.hideRunnable, 6000L);
        civ.epgDateAdapter.select(position);
        // position must be a valid index into the adapter's data, because get is called with it
        // directly.
        civ.loadEpg(((LiveEpgDate) civ.epgDateAdapter.getData().get(position)).getDateParamVal(), false);
    }

    @Override
    public void onEpgRefreshed() {
        this.activity.onEpgRefreshed();
    }

    @Override
    public void onItemFocusGained(final int position, final View view) {
        final LivePlayActivity civ = this.activity;
        civ.handler.removeCallbacks(civ.hideRunnable);
        civ.handler.postDelayed(civ.hideRunnable, 6000L);
        final LiveEpgDateAdapter epgDateAdapter = civ.epgDateAdapter;
        int 旧的选中位置 = epgDateAdapter.selectedPosition;
        epgDateAdapter.selectedPosition = position;
        if (旧的选中位置 != -1) {
            epgDateAdapter.notifyItemChanged(旧的选中位置);
        }
        // Holds position here, so only a position of -1 falls back to the default row.
        int 新的选中位置 = epgDateAdapter.selectedPosition;
        if (新的选中位置 == -1) {
            旧的选中位置 = epgDateAdapter.defaultPosition;
            if (旧的选中位置 == -1) {
                return;
            }
            新的选中位置 = 旧的选中位置;
        }
        epgDateAdapter.notifyItemChanged(新的选中位置);
    }
}
