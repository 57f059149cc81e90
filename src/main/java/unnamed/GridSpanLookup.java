/*
 * Gives every item one cell and wraps by column: position 7 with 3 spans gets index 1; a spanCount
 * of 0 throws ArithmeticException.
 */
package unnamed;

public final class GridSpanLookup extends SpanLookup {
    @Override // unnamed.SpanLookup
    public final int getSpanSize(int position) {
        return 1;
    }

    @Override // unnamed.SpanLookup
    public final int getSpanIndex(int position, int spanCount) {
        return position % spanCount;
    }
}
