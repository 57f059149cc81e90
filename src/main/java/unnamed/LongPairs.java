/*
 * Holds a type code with two arrays of longs, stored as given with no copying or length check.
 */
package unnamed;

/**
 * Two parallel arrays of longs.
 */
public final class LongPairs {
    public final int type;
    public final long[] first;
    public final long[] second;

    public LongPairs(int type, long[] first, long[] second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
