package unnamed;

/**
 * A chooser over a fixed set of tracks of one group.
 */
public abstract class BaseTrackChooser implements TrackChooser {
    public final SelectionGroup group;
    public final int[] tracks;

    /**
     * The tracks array is kept as given, not copied.
     */
    public BaseTrackChooser(SelectionGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    @Override
    public SelectionGroup getGroup() {
        return group;
    }
}
