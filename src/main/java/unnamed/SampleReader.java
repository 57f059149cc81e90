package unnamed;

/**
 * Parses a chunk of subtitle sample data and hands the cues to output.
 */
public interface SampleReader {

    /**
     * Covers data[offset] to data[offset + length - 1]; offset 4 and length 6 end at index 9.
     */
    void consume(byte[] data, int offset, int length, Completion completion, ResultConsumer output);

    SampleBuffer readSample(int mode, byte[] data, int offset);

    /**
     * How the parsed cues are to be merged with earlier ones.
     */
    int getLevel();

}
