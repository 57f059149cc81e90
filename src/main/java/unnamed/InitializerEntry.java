package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A class together with the function that makes its instances from an InstanceArgs.
 */
public final class InitializerEntry {
    public final Class classRef;
    /**
     * Untyped: the caller passes an InstanceArgs and casts the result.
     */
    public final Function1 method;

    public InitializerEntry(Class classRef, Function1 method) {
        this.classRef = classRef;
        this.method = method;
    }
}
