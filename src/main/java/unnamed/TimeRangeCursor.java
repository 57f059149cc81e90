/*
 * Answers seek queries for a time position by delegating to one of three sources: a holder of
 * several finders, a table of seek points, or a fixed pair of buckets. findBucket returns a pair
 * of buckets around the target, and currentValue reports either the table's duration or the stored
 * position. The cursor's position is added to the second value of each bucket built from the
 * table.
 */
package unnamed;

import android.util.Pair;

/**
 * delegateType selects what source holds: 0 is a StrategyHolder, 1 is a SeekPointTable, and anything
 * else is a fixed Pair. Only 0 and 1 count as active.
 */
public class TimeRangeCursor implements CodecListener {
    public final long position;
    public final Object source;
    public int delegateType;

    public TimeRangeCursor(long us) {
        this(us,0);
        // this(us, 0) already sets type 2 and a pair of empty buckets, so this assignment leaves
        // the type unchanged.
        delegateType = 2;
    }

    public TimeRangeCursor(long position, long length) {
        delegateType = 2;
        this.position = position;
        // both ends share the same bucket
        Bucket bucket = length==0? Bucket.EMPTY:new Bucket(0,length);
        this.source = new Pair(bucket, bucket);
    }

    public TimeRangeCursor(Object source, long position, int delegateType) {
        this.delegateType = delegateType;
        this.source = source;
        this.position = position;
    }

    @Override
    public final boolean isActive() {
        switch (delegateType) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final long currentValue() {
        switch (delegateType) {
            case 0:
                return position;
            case 1:
                return ((SeekPointTable) source).durationUs();
            default:
                return position;
        }
    }

    @Override
    public final Pair findBucket(long target) {
        switch (delegateType) {
            case 0:
                // Starts with the first finder's pair and replaces it with any later pair whose
                // lower bucket has a strictly smaller position, so a tie keeps the earlier finder;
                // elements must not be empty.
                Pair best = ((StrategyHolder) source).elements[0].findBucket(target);
                int i = 1;
                while (true) {
                    SeekPointFinder[] elements = ((StrategyHolder) source).elements;
                    if (i >= elements.length) {
                        return best;
                    }
                    Pair candidate = elements[i].findBucket(target);
                    if (((Bucket) candidate.first).position < ((Bucket) best.first).position) {
                        best = candidate;
                    }
                    i += 1;
                }
            case 1:
                SeekPointTable inner = (SeekPointTable) source;
                // The table's wrapper must be set; primary holds sample positions and secondary
                // holds the matching value for each seek point.
                AppUtils.requireNonNullState(inner.wrapper);
                PlayerWrapper wrapper = inner.wrapper;
                long[] indices = (long[]) wrapper.primary;
                long[] segments = (long[]) wrapper.secondary;
                // Converts target microseconds to samples and clamps the result to 0..totalSamples-1.
                // For example, sampleRate 44100 and target 500000 give 22050. target times sampleRate must
                // fit in a long.
                int index = BinarySearcher.search(indices, BinarySearcher.clamp(target * inner.sampleRate / 1000000L, 0L, inner.totalSamples - 1), false);
                // An index of -1 is treated as a seek point at sample 0 with value 0.
                long currentPos = index == -1 ? 0L : indices[index];
                long currentTime = index == -1 ? 0L : segments[index];
                // This converts back to microseconds: sample 22050 at 44100 Hz gives 500000.
                long currentUs = currentPos * 1000000L / inner.sampleRate;
                Bucket lower = new Bucket(currentUs, currentTime + position);
                int nextIndex = index + 1;
                // An exact hit, or the lack of any later seek point, returns the same bucket as
                // both ends.
                if (currentUs == target || nextIndex == indices.length) {
                    return new Pair(lower, lower);
                }
                long nextUs = indices[nextIndex] * 1000000L / inner.sampleRate;
                Bucket upper = new Bucket(nextUs, segments[nextIndex] + position);
                return new Pair(lower, upper);
            default:
                return (Pair) source;
        }
    }
}
