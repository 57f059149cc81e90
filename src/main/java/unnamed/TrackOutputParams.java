package unnamed;

/**
 * How a sample is encrypted: the mode, the key id and the encrypted/clear block pattern.
 */
public final class TrackOutputParams {
    public final int cryptoMode;
    /**
     * The array is kept as given, not copied, so later changes to it show here.
     */
    public final byte[] encryptionKey;
    /**
     * The pattern is counted in blocks. For example, 1 encrypted and 9 clear, repeated.
     */
    public final int encryptedBlocks;
    public final int clearBlocks;

    public TrackOutputParams(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
