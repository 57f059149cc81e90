package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A Kotlin function reference bound to a receiver (owner class, name and JVM signature given).
 */
public abstract class ReceiverFunctionReference extends FunctionReferenceImpl {

    public ReceiverFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // All arguments go unchanged to FunctionReferenceImpl, which exposes them through Kotlin
        // reflection.
        super(arity, receiver, owner, name, signature, flags);
    }
}
