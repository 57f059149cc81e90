/*
 * A Provider that can also report a Class through getType().
 */
package unnamed;

public interface ClassSupplier extends Provider {
    Class getType();
}
