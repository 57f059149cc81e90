/*
 * Immutable pair of tolerances, before and after, that defines a window around a position. snap
 * uses that window to choose between two candidate positions, preferring one inside it and nearest
 * the position. Equality compares both fields, and the hash combines both.
 */
package unnamed;

public final class LongRange {
    public static final LongRange ZERO;
    public final long after;
    public final long before;

    public LongRange(long before, long after) {
        AppUtils.checkArgument(before >= 0L);
        AppUtils.checkArgument(after >= 0L);
        this.before = before;
        this.after = after;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean sameClass = object != null && LongRange.class == object.getClass();
        if (!sameClass) {
            return false;
        }
        LongRange other = (LongRange) object;
        return this.before == other.before && this.after == other.after;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining; for example, before 1 and after 2
        // give 31 * 1 + 2 = 33.
        int beforeHash = (int)this.before;
        int scaled = 31 * beforeHash;
        return scaled + (int)this.after;
    }

    // Returns the candidate inside [position - before, position + after] nearest to position, else the lower bound
    public final long snap(long position, long first, long second) {
        long after = this.after;
        long before = this.before;
        // A zero-width window returns position unchanged without looking at the candidates.
        boolean exact = before == 0L && after == 0L;
        if (exact) {
            return position;
        }
        int mode = BinarySearcher.MODE;
        long min = position - before;
        // Bounds saturate instead of overflowing
        if (((before ^ position) & (position ^ min)) < 0L) {
            min = Long.MIN_VALUE;
        }
        long max = position + after;
        // Addition overflows only when the sum's sign differs from both operands' signs, which is
        // when both XORs are negative.
        if (((after ^ max) & (position ^ max)) < 0L) {
            max = Long.MAX_VALUE;
        }
        boolean firstInRange = min <= first && first <= max;
        boolean secondInRange = min <= second && second <= max;
        // When both candidates fit, the closer one wins and ties go to first; for example,
        // position 10 with 5 each way and candidates 7 and 13 are both 3 away, so 7 is returned.
        if (firstInRange && secondInRange) {
            long firstDistance = Math.abs(first - position);
            long secondDistance = Math.abs(second - position);
            if (firstDistance <= secondDistance) {
                return first;
            }
            return second;
        }
        if (firstInRange) {
            return first;
        }
        if (secondInRange) {
            return second;
        }
        return min;
    }

    static {
        LongRange zero = new LongRange(0L, 0L);
        new LongRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongRange(Long.MAX_VALUE, 0L);
        new LongRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }
}
