package unnamed;

/**
 * A view of a map's contents.
 */
public interface MapViewBase {
}
