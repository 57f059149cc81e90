package unnamed;

import java.io.IOException;

/**
 * Load events of a media source. key is the request code, item the period the event is for
 * (null for the whole source).
 */
public interface RequestHandler {

    /** A load started. */
    void onMiss(int key, EntryItem item, LoadEventInfo sink, MediaLoadData signal);

    /** A load completed. */
    void onHold(int key, EntryItem item, LoadEventInfo sink, MediaLoadData signal);

    /** A load was canceled. */
    void onTimeout(int key, EntryItem item, LoadEventInfo sink, MediaLoadData signal);

    /**
     * A load failed with exception. cancelled tells whether the load ended up canceled; item is
     * null when the error concerns the whole source.
     */
    void onRequestError(int key, EntryItem item, LoadEventInfo sink, MediaLoadData signal, IOException exception, boolean cancelled);

    /** Media upstream of the playback position was discarded. */
    void onReady(int key, EntryItem item, MediaLoadData signal);

    /** The format played downstream changed. */
    void onFlush(int key, EntryItem item, MediaLoadData signal);
}
