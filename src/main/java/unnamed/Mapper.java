/*
 * Type combining Convertible with Kotlin's one-argument Function1, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Mapper extends Convertible, Function1
{
}
