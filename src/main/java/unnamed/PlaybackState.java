package unnamed;

/**
 * A media source made of one sample loaded whole: its format (content), its bytes once loaded
 * (source, dataLength) and who hears about it.
 */
public class PlaybackState {
    /** The sample's format: typeCode is its MIME type. */
    public static final class Content {
        public final String typeCode;

        public Content(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /** Told when the sample's format goes downstream. */
    public interface FormatListener {
        void load(int trackType, Content content, int reason, Object data, long timeUs);
    }

    public final Content content;
    public final FormatListener loader;
    /**
     * Released through release(), at most once.
     */
    public final Releasable listener;
    /** True once loading ended (with or without data). */
    public boolean prepared;
    public boolean released;
    /**
     * Null, with dataLength 0, until onLoaded runs.
     */
    public byte[] source;
    public int dataLength;

    public PlaybackState(Content content, FormatListener loader, Releasable listener) {
        this.content = content;
        this.loader = loader;
        this.listener = listener;
    }

    /** Stores the loaded bytes and marks loading finished. */
    public void onLoaded(byte[] data, int length) {
        this.source = data;
        this.dataLength = length;
        this.prepared = true;
    }

    /**
     * Only the first call reaches the listener; later calls do nothing.
     */
    public void release() {
        if (!released) {
            listener.release();
            released = true;
        }
    }
}
