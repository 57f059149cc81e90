package unnamed;

/**
 * Chooses one track of a group at a time.
 */
public interface TrackChooser {
    SelectionGroup getGroup();

    int getSelectedIndex();
}
