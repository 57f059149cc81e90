package unnamed;

/**
 * An element of a Multiset with how many times it occurs.
 */
public interface Entry {
    Object getElement();

    int getCount();
}
