/*
 * Plain mutable holder of a count, rotation, scale, flag and object.
 */
package unnamed;

public final class ValueBox {
    public int count;
    public float rotation;
    public float scale;
    public boolean enabled;
    public Object value;
}
