package unnamed;

import java.util.List;

/**
 * Shared bodies of the sample interfaces: parsing a whole sample with a SampleReader, and passing
 * sample bytes on to a track output.
 */
public final class SampleDataWriter {
    private SampleDataWriter() {
    }

    /**
     * Parses all of data; completion hears when it is done. errorCallback is shown by the caller
     * when the parse throws.
     */
    public static void writeSample(SampleReader reader, byte[] data, Completion completion, ErrorCallback errorCallback) {
        final SampleBuffer sample = new SampleBuffer(data, 0);
        // completion goes to the reader as well. Here onComplete runs only after consume returns,
        // and never when consume throws.
        reader.consume(data, 0, data.length, completion, new Collector(sample.results));
        if (completion != null) {
            completion.onComplete();
        }
    }

    /**
     * Parses data from offset to the end and returns what was parsed.
     */
    public static SampleBuffer createSample(SampleReader reader, byte[] data, int offset) {
        SampleBuffer sample = new SampleBuffer(data, offset);
        // Parses the rest of data: for 10 bytes and offset 4, the last 6. offset must lie in
        // 0..data.length.
        reader.consume(data, offset, data.length - offset, null, new Collector(sample.results));
        return sample;
    }

    /**
     * Hands length bytes of data to the output as one chunk.
     */
    public static void write(ProxyTrackOutput output, BitBuffer data, int length) {
        output.appendData(data, length, 0);
    }

    private static final class Collector implements ResultConsumer {
        private final List results;

        Collector(List results) {
            this.results = results;
        }

        @Override
        public void accept(Object result) {
            // Results keep the order in which the reader hands them over.
            results.add(result);
        }
    }
}
