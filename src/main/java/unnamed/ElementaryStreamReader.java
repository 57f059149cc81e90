package unnamed;

/**
 * Reads one elementary stream of a transport stream and writes its samples to a track.
 */
public interface ElementaryStreamReader {
    void seek();

    void createTracks(ExtractorOutput extractorOutput, TrackContext trackContext);

    void packetStarted(boolean flag);

    void setTimeUs(int flags, long timeUs);

    void consume(BitBuffer data);
}
