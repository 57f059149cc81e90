package unnamed;

/**
 * One symbol table entry: either a code length (the code itself is in the state's table) or the
 * literal bytes; valid says whether it may be used.
 */
public final class SymbolEntry {
    public final boolean valid;
    public final int codeLength;
    public final byte[] bytes;

    public SymbolEntry(boolean valid, int codeLength, byte[] bytes) {
        this.valid = valid;
        this.codeLength = codeLength;
        // The array is stored as given, not copied, so later changes to it show through.
        this.bytes = bytes;
    }
}
