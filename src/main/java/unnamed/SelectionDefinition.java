package unnamed;

/**
 * The tracks of a group to choose among.
 */
public final class SelectionDefinition {
    public final SelectionGroup group;
    public final int[] tracks;

    /**
     * Passing no tracks gives an empty array, not null.
     */
    public SelectionDefinition(SelectionGroup group, int... tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
