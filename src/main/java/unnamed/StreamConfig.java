/*
 * Holds stream settings in final fields: index and time ranges, a duration, a track descriptor, a
 * sample rate, a segment list, flags, and arrays of offsets and sizes. The constructor only
 * assigns its arguments, and arrays are stored as given, so whoever holds them can still change
 * their contents.
 */
package unnamed;

public final class StreamConfig {
    public final int startIndex;
    public final int endIndex;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 trackInfo;
    public final int sampleRate;
    public final SegmentInfo[] segments;
    public final int flags;
    /**
     * Nothing checks the lengths of offsets and sizes against each other or against segments.
     */
    public final long[] offsets;
    public final long[] sizes;
    
    public StreamConfig(
        int startIndex,
        int endIndex,
        long startTime,
        long endTime,
        long duration,
        androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 trackInfo,
        int sampleRate,
        SegmentInfo[] segments,
        int flags,
        long[] offsets,
        long[] sizes
    ) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.trackInfo = trackInfo;
        this.sampleRate = sampleRate;
        this.segments = segments;
        this.flags = flags;
        this.offsets = offsets;
        this.sizes = sizes;
    }
}
