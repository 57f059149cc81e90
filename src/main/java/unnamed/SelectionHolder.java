package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of candidates with the one picked from it. node is where the candidates were found;
 * selected is filled by the pick (null when none matched). CONTINUE tells a loader to go on
 * after an error.
 */
public class SelectionHolder {
    public static final LoadAction CONTINUE = new LoadAction(true, 0L);
    /** Tells a loader to give up after an error. */
    public static final LoadAction DONT_RETRY = new LoadAction(false, 0L);

    public final List items;
    public Object node;
    /**
     * Null until a pick, and stays null when none matched.
     */
    public Object selected;

    public SelectionHolder(List items) {
        this.items = items;
    }

    public static SelectionHolder ofTracks(List tracks) {
        // Copies tracks, so later changes to the caller's list do not reach this holder.
        return new SelectionHolder(new ArrayList(tracks));
    }

    /**
     * The position of the selected track, or -1 (0 when fallbackToFirst) when none is selected.
     */
    public static int buildSelection(ArrayList tracks, boolean fallbackToFirst) {
        return TrackInfo.getSelected(tracks, fallbackToFirst);
    }
}
