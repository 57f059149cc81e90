package unnamed;

/**
 * An item of an ItemSource.
 */
public interface ListItem {
}
