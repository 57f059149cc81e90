package unnamed;

/**
 * Told which track was picked in a TrackDialog.
 */
public interface TrackChoiceListener {
    /**
     * position indexes the list given to TrackDialog.setAdapter, and track is the item at that
     * position.
     */
    void onTrackChosen(int position, Object track);
}
