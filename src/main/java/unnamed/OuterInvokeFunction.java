/*
 * Adapts outer.itemAt to a Kotlin one-argument function: the generic invoke unboxes a Number to an
 * int; a non-Number throws ClassCastException and null throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OuterInvokeFunction extends FunctionBase implements Function1 {
    final ItemSource outer;

    public OuterInvokeFunction(ItemSource outer) {
        super(1);
        this.outer = outer;
    }

    public final ListItem invoke(
            int fileDescriptorCreationMask) {
        return this.outer.itemAt(fileDescriptorCreationMask);
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
