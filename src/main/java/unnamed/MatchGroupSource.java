package unnamed;

/**
 * Gives the text of a match's groups by index (0 is the whole match).
 */
public interface MatchGroupSource {
    /**
     * Index 0 gives the whole match text, and higher indexes give the numbered groups.
     */
    String group(int index);
}
