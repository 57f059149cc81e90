package unnamed;

/**
 * One regular-expression match: where it is and how to find the next one.
 */
public interface MatchResult {
    /**
     * Index range of this match, both ends inclusive.
     */
    MatchResultItem range();

    MatchResult next();
}
