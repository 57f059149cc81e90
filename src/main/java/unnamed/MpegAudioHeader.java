/*
 * Decodes a 32-bit MPEG audio frame header into version bits, MIME type by layer, sample rate,
 * bitrate, samples per frame, frame size in bytes and channel count. populateHeader checks the
 * sync bits and the reserved field values first and writes no field when a check fails, so after a
 * false result the fields keep their earlier values.
 */
package unnamed;

/**
 * An MPEG audio frame header (MPEG-1/2/2.5, layers I-III), read from its 4 bytes.
 */
public final class MpegAudioHeader {
    private static final String[] MIME_TYPE_BY_LAYER = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    private static final int[] SAMPLING_RATE_V1 = {44100, 48000, 32000};
    private static final int[] BITRATE_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] BITRATE_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] BITRATE_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATE_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] BITRATE_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public int version;
    public Object mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int samplesPerFrame;

    /** Fills the fields from the header; false when the 4 bytes are not a valid header. */
    public boolean populateHeader(int header) {
        // The top 11 bits must all be set (the frame sync).
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        int versionBits = (header >>> 19) & 3; // 0 = 2.5, 2 = 2, 3 = 1
        int layerBits = (header >>> 17) & 3;   // 1 = III, 2 = II, 3 = I
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        // Rejects the reserved version and layer values, bitrate indices 0 and 15 and rate index
        // 3; since index 0 is excluded, the bitrate tables are read at bitrateIndex - 1.
        if (versionBits == 1 || layerBits == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return false;
        }
        // MPEG-2 halves and MPEG-2.5 quarters the MPEG-1 rate, e.g. rate index 0 gives 44100,
        // 22050 or 11025 Hz.
        int rate = SAMPLING_RATE_V1[rateIndex];
        if (versionBits == 2) {
            rate /= 2;
        } else if (versionBits == 0) {
            rate /= 4;
        }
        int padding = (header >>> 9) & 1;
        boolean v1 = versionBits == 3;
        int layer = 4 - layerBits; // 1, 2 or 3
        int kbps;
        int samples;
        int size;
        if (layer == 1) {
            kbps = v1 ? BITRATE_V1_L1[bitrateIndex - 1] : BITRATE_V2_L1[bitrateIndex - 1];
            samples = 384;
            size = (12 * kbps * 1000 / rate + padding) * 4;
        } else {
            if (v1) {
                kbps = layer == 2 ? BITRATE_V1_L2[bitrateIndex - 1] : BITRATE_V1_L3[bitrateIndex - 1];
                samples = 1152;
            } else {
                kbps = BITRATE_V2[bitrateIndex - 1];
                samples = layer == 3 ? 576 : 1152;
            }
            // Example: MPEG-1 Layer III at 128 kbps and 44100 Hz with no padding gives 144 *
            // 128000 / 44100 = 417 bytes after integer division.
            size = (samples / 8) * kbps * 1000 / rate + padding;
        }
        // Stores the raw two version bits (0, 2 or 3), not a version number.
        this.version = versionBits;
        this.mimeType = MIME_TYPE_BY_LAYER[layer - 1];
        this.sampleRate = rate;
        this.frameSize = size;
        // Channel mode 3 is mono; every other mode counts as two channels.
        this.channels = ((header >>> 6) & 3) == 3 ? 1 : 2;
        this.bitrate = kbps * 1000;
        this.samplesPerFrame = samples;
        return true;
    }
}
