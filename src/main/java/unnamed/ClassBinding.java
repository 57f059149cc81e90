package unnamed;

/**
 * One registry entry: the handler for values of type (and its subclasses).
 */
public final class ClassBinding {
    public final Class type;
    public final TypeHandler value;

    /**
     * Both fields are final, so a binding never changes after construction.
     */
    public ClassBinding(Class type, TypeHandler value) {
        this.type = type;
        this.value = value;
    }
}
