package unnamed;

/**
 * The state of one fragment being encoded: its runs, the optional per-sample table and the
 * per-block flags telling which samples carry a table entry.
 */
public final class CodecState {
    public int mode;
    public long totalBits;
    public boolean headerWritten;
    public boolean hasTable;
    public boolean finished;
    /** Sample counts of the runs, in order. */
    public int[] runLengths = new int[0];
    /** True for each sample whose table entry is written with it. */
    public boolean[] blockFlags = new boolean[0];
    /** The per-sample table bytes. */
    public final BitBuffer tableBuffer = new BitBuffer();
    /** Entry to use instead of the configured one, or null. */
    public SymbolEntry entry;
    /** Which configured entry applies. */
    public final SymbolSelector selector = new SymbolSelector();
}
