package unnamed;

/**
 * A token of the HTML tokeniser; reset readies it for reuse.
 */
public abstract class Token {
    public TokenType type;

    public abstract void reset();

    /**
     * Empties the builder but keeps its capacity; null is ignored.
     */
    public static void clear(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    public final boolean isDoctype() {
        return type == TokenType.Doctype;
    }
}
