/*
 * Supplies a SourceRequest together with the object it targets.
 */
package unnamed;

public interface RequestSource {

    SourceRequest getRequest();

    Object getTarget();
}
