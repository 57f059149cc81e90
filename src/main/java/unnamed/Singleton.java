/*
 * Enum with a single constant, VALUE, giving one shared instance.
 */
package unnamed;

public enum Singleton {
    VALUE;

    private Singleton() {
    }
}
