/*
 * Keeps the player and track list given at construction. When a row is chosen,
 * TrackDialog.selectTrack switches the player to the entry at that row's position in the list.
 */
package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Switches the player to the audio track picked in the track dialog.
 */
public final class AudioTrackSelectListener implements TrackChoiceListener {
    public final List tracks;
    public final AbstractPlayer player;
    public final TrackDialog dialog;
    public final int kind;

    public AudioTrackSelectListener(List tracks, AbstractPlayer player, TrackDialog dialog, int kind) {
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onTrackChosen(int position, Object track) {
        TrackDialog.selectTrack(player, tracks, position);
    }
}
