/*
 * Holds the inclusive start and end index of a match; a start beyond the end, such as 3..2, is an
 * empty range.
 */
package unnamed;

/**
 * Index range of a match; both ends are inclusive.
 */
public final class MatchResultItem {
    public final int start;
    public final int end;

    public MatchResultItem(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean isEmpty() {
        return start > end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MatchResultItem && ((MatchResultItem) o).start == start && ((MatchResultItem) o).end == end;
    }

    @Override
    public int hashCode() {
        // Combines both ends so that equal ranges hash alike.
        return 31 * start + end;
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
