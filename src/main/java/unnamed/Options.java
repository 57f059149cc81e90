/*
 * Holds a single on/off flag, enabled.
 */
package unnamed;

public final class Options {
    public boolean enabled;
}
