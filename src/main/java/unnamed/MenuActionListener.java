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
   * Called when a sub-menu opens; true when it was handled.
   */
  boolean onOpenSubMenu( MenuBuilderImpl menu);
}
