/*
 * Marks a declaration with a Class value that reflection can read at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderClass {
    Class value();
}
