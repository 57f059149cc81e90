/*
 * Interface that adds nothing to MapViewBase and only gives it another type name.
 */
package unnamed;

public interface MapViewContract extends MapViewBase {
}
