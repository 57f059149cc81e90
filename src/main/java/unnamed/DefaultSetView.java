/*
 * Only fixes the mode passed to ModeBase at 0; all behaviour is inherited.
 */
package unnamed;

public final class DefaultSetView extends ModeBase {
    public DefaultSetView() {
        super(0);
    }
}
