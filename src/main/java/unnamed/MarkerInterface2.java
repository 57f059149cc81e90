/*
 * Declares an empty interface with no members, usable only as a marker.
 */
package unnamed;

public interface MarkerInterface2 {}
