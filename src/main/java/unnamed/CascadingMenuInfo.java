package unnamed;

/**
 * An open cascading sub-menu: the menu it shows.
 */
public class CascadingMenuInfo {
    public final MenuBuilderImpl target;

    /**
     * target is final, so an info stays bound to one menu.
     */
    public CascadingMenuInfo(MenuBuilderImpl target) {
        this.target = target;
    }
}
