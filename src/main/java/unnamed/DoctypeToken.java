/*
 * Holds the parts of a doctype token: name, public and system identifiers, and a quirks flag. Text
 * is accumulated in reusable StringBuilders, and reset empties all of it so one instance can serve
 * many tokens.
 */
package unnamed;

public final class DoctypeToken extends Token {
    public final StringBuilder name = new StringBuilder();
    public String pendingPublicIdentifier = null;
    public final StringBuilder publicIdentifier = new StringBuilder();
    public final StringBuilder systemIdentifier = new StringBuilder();
    public boolean forceQuirks = false;

    public DoctypeToken() {
        type = TokenType.Doctype;
    }

    @Override
    public final String toString() {
        return "<!doctype " + name.toString() + ">";
    }

    @Override
    public final void reset() {
        clear(name);
        pendingPublicIdentifier = null;
        clear(publicIdentifier);
        clear(systemIdentifier);
        forceQuirks = false;
    }
}
