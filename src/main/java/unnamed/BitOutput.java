package unnamed;

/**
 * Where a BlockEncoder writes: told the symbol count first, then given the bytes.
 */
public interface BitOutput {
    /**
     * Called before write, so the count is known ahead of the bytes.
     */
    void setSymbolCount(int count);

    /** Writes length bytes from data's position onwards; part numbers the piece of the block. */
    void write(BitBuffer data, int length, int part);
}
