package unnamed;

/**
 * An entry of a list or menu.
 */
public interface Item {
}
