package unnamed;

/**
 * Gives the readers of one stream their track ids: generateNewId starts a new track, after which
 * trackId is "programNumber/trackNumber" (generateTrackId) and language the stream's language.
 */
public final class TrackContext {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int nextTrackId;
    public int trackId;
    public String trackIdText;
    public String language;

    public TrackContext(int programNumber, int firstTrackId, int trackIdIncrement, String language) {
        // Integer.MIN_VALUE means no program number. Ids then carry no prefix, so "3" instead of
        // "1/3".
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        // Integer.MIN_VALUE marks "no id yet", so the first generateNewId gives firstTrackId.
        this.nextTrackId = Integer.MIN_VALUE;
        this.language = language;
    }

    public void generateNewId() {
        // For example, first 1 and increment 2 give ids 1, 3, 5.
        nextTrackId = nextTrackId == Integer.MIN_VALUE ? firstTrackId : nextTrackId + trackIdIncrement;
        trackId = nextTrackId;
    }

    public String generateTrackId() {
        if (nextTrackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        trackIdText = prefix + trackId;
        return trackIdText;
    }
}
