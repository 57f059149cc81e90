/*
 * Sorted list view over a RangeCollection whose elements are computed on demand rather than
 * stored.
 */
package unnamed;

public final class ComparableListView extends AbstractSortedList {

    final RangeCollection rangeCollection;

    public ComparableListView(RangeCollection rangeCollection) {
        this.rangeCollection = rangeCollection;
    }

    @Override
    public Comparable get(int index) {
        // Index must be in 0..size()-1; element i is the collection's first value stepped i times
        // through its domain, so index 0 returns first().
        Preconditions.checkElementIndex(index, this.size());
        Comparable first = this.rangeCollection.first();
        return this.rangeCollection.domain.offset(first, index);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public CollectionDelegate delegateCollection() {
        return this.rangeCollection;
    }
}
