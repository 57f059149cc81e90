// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan:autosize, not served): which layout
// units the screen adaptation covers.
package me.jessyan.autosize.unit;

/**
 * Records which layout units screen adaptation covers; a null subunit setting becomes NONE in this
 * stub, whereas AndroidAutoSize rejects null.
 */
public final class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits == null ? Subunits.NONE : supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
