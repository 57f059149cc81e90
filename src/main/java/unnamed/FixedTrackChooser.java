package unnamed;

/**
 * Always the one track it was given.
 */
public final class FixedTrackChooser extends BaseTrackChooser {
    public FixedTrackChooser(SelectionGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public int getSelectedIndex() {
        // Index 0 of tracks, the single track it was given.
        return 0;
    }
}
