package unnamed;

/**
 * The presenter of an action menu: its own menu, the id of the sub-menu it opened last, and the
 * callback told about menu selection and closing.
 */
public class ActionMenuPresenter {
    public MenuBuilderImpl mMenu;
    public int mOpenSubMenuId;
    public MenuActionListener mCallback;

    public ActionMenuPresenter(MenuBuilderImpl menu, MenuActionListener callback) {
        this.mMenu = menu;
        this.mCallback = callback;
    }
}
