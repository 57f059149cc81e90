// Stand-in for AndroidAutoSize's Subunits (me.jessyan:autosize, not served): the extra layout
// units besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    PT,
    IN,
    MM
}
