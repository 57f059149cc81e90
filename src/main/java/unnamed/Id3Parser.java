package unnamed;

/**
 * Decoder for ID3 tags (application/id3). The predicate, when set, picks which frames to keep;
 * null keeps them all.
 */
public final class Id3Parser implements MetadataParser {
    public final Object framePredicate;

    /**
     * Stored as passed; null is accepted and means no filtering.
     */
    public Id3Parser(Object framePredicate) {
        this.framePredicate = framePredicate;
    }

    @Override
    public String mimeType() {
        return "application/id3";
    }
}
