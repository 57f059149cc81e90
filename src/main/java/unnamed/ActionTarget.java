package unnamed;

/**
 * An action a button runs when clicked.
 */
public interface ActionTarget {
    void execute();
}
