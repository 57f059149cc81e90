package unnamed;

/**
 * The play-history limits the home_num setting chooses from, by index.
 */
public final class SizeTable {
    /**
     * Index 0 gives 20 and index 4 gives 100. Any other index is out of range.
     */
    public static final Integer[] DEFAULT_SIZES = {20, 40, 60, 80, 100};

    private SizeTable() {
    }
}
