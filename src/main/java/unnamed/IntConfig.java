/*
 * Holds two mutable int settings, playerType and renderMode, with no behaviour.
 */
package unnamed;

public final class IntConfig {
    public int playerType;
    public int renderMode;
}
