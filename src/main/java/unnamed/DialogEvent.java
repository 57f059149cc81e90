package unnamed;

import java.util.List;

/**
 * Switches the embedded player of a PlayerHolder to the subtitle track picked in the track dialog;
 * the picked track replaces any loaded subtitle file. pager is the pager a page action moves.
 */
public final class DialogEvent implements TrackChoiceListener {
    public final PlayerHolder holder;
    public final List tracks;
    public final Object player;
    public final TrackDialog dialog;
    public Object pager;

    public DialogEvent(PlayerHolder holder, List tracks, Object player, TrackDialog dialog) {
        this.holder = holder;
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
    }

    /**
     * Page-action form: only pager is set and the track fields stay null.
     */
    public DialogEvent(Object pager) {
        this.holder = null;
        this.tracks = null;
        this.player = null;
        this.dialog = null;
        this.pager = pager;
    }

    @Override
    public void onTrackChosen(int position, Object track) {
        // Cues are cleared only when selectTrack reports the track was applied and a holder
        // exists. The pager-only form has no holder.
        if (TrackDialog.selectTrack(player, tracks, position) && holder != null) {
            holder.binding.subtitleView.clearCues();
        }
    }
}
