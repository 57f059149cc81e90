/*
 * Callback contract that is handed a MenuBuilderImpl to initialize.
 */
package unnamed;

public interface Initializer {
    public void initialize(MenuBuilderImpl menuBuilderImpl);
}
