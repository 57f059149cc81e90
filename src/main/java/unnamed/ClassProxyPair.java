/*
 * Immutable pairing of a Class with its TypeDescriptor, held in final fields.
 */
package unnamed;

public final class ClassProxyPair {
    public final Class clazz;
    public final TypeDescriptor proxy;
    public ClassProxyPair(Class clazz, TypeDescriptor proxy) {
        this.clazz = clazz;
        this.proxy = proxy;
    }
}
