/*
 * Gives one shared direction heuristic that scans a range and decides by the first character with
 * strong left-to-right or right-to-left directionality.
 */
package unnamed;

/**
 * Text direction heuristics. DEFAULT follows the first strong character and reads left to right
 * when there is none.
 */
public final class DirectionHeuristics {
    public static final DirectionHeuristic DEFAULT = (text, start, count) -> {
        // Stops at start plus count or the text end, whichever comes first, so a count running
        // past the text is clipped.
        for (int i = start; i < start + count && i < text.length(); i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return false;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return true;
                // Weak or neutral characters such as digits and spaces are skipped, so "12 abc" is
                // decided by the 'a'.
                default:
                    break;
            }
        }
        return false;
    };

    private DirectionHeuristics() {
    }
}
