package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of hand-written Kotlin function objects of a given arity.
 */
public abstract class FunctionBase extends Lambda {

    /**
     * arity is the number of parameters the function takes.
     */
    public FunctionBase(int arity) {
        super(arity);
    }
}
