package unnamed;

/**
 * An open cascading sub-menu: the menu it shows.
 */
public class Runner {
    public final MenuBuilderImpl target;

    public Runner(MenuBuilderImpl target) {
        this.target = target;
    }
}
