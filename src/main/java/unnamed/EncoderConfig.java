package unnamed;

/**
 * What a BlockEncoder writes with: the symbol table of its track.
 */
public final class EncoderConfig {
    /** The entries by index, and the count announced to the output. */
    public static final class Table {
        public final int count;
        public final SymbolEntry[] entries;

        /**
         * count is passed in on its own and is not taken from entries.length.
         */
        public Table(int count, SymbolEntry[] entries) {
            this.count = count;
            this.entries = entries;
        }
    }

    public final Table table;

    public EncoderConfig(Table table) {
        this.table = table;
    }
}
