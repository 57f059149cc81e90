package unnamed;

/**
 * Picks an entry of the symbol table by index.
 */
public final class SymbolSelector {
    /**
     * Nothing here checks the range against the table's size.
     */
    public int index;
}
