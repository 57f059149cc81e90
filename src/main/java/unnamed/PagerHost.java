package unnamed;

/**
 * Something with pages that can be selected by index.
 */
public interface PagerHost {

    /**
     * Implementations decide what an out-of-range index does.
     */
    void selectPage(int index);
}
