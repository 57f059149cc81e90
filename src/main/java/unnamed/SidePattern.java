package unnamed;

/**
 * Where a floating window snaps while dragged (LEFT ... AUTO_SIDE) or when released (RESULT_*).
 * DEFAULT moves freely. The AUTO_ values pick the nearer edge.
 */
public enum SidePattern {
    /**
     * DEFAULT applies no snapping, either while dragging or on release.
     */
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE
}
