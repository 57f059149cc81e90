package unnamed;

import java.io.Serializable;

/**
 * Base of hand-written Kotlin lambdas: it only records the number of parameters.
 */
public abstract class Lambda implements Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // For example, a lambda of two parameters prints as lambda/2.
        return "lambda/" + arity;
    }
}
