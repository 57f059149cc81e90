package unnamed;

/**
 * Receives the tracks an extractor finds: track returns the output that takes one track's
 * samples.
 */
public interface ExtractorOutput {

    CodecFactory createFactory(int id, int type);

    /**
     * Only delegates; override createFactory, not track.
     */
    default CodecFactory track(int id, int type) {
        return createFactory(id, type);
    }
}
