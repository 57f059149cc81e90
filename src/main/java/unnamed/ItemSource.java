package unnamed;

/**
 * Gives list items by index.
 */
public interface ItemSource {
    ListItem itemAt(int index);
}
