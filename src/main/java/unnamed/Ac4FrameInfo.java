package unnamed;

/**
 * What an AC-4 sync frame header tells: sample rate, frame size in bytes and sample count.
 */
public final class Ac4FrameInfo {
    public final int bitstreamVersion = 2;
    public final int sampleRate;
    public final int channelCount = 2;
    public final int frameSize;
    public final int sampleCount;

    public Ac4FrameInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
