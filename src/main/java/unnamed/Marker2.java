/*
 * Declares an empty interface, usable only as a type marker.
 */
package unnamed;

public interface Marker2 {}
