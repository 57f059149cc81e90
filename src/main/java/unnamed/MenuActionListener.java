package unnamed;

/**
 * A listener for menu events.
 */
public interface MenuActionListener {

  /**
   * Called when a menu is closed.
   */
  void onCloseMenu( MenuBuilderImpl menu,  boolean allMenusAreClosing);

  /**
   * Receives only the menu, not which item was selected.
   */
  boolean onMenuItemSelected( MenuBuilderImpl menu);
}
