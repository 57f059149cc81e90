package unnamed;

/**
 * Packs what a renderer supports for a format into one int. Each argument is already a flag at
 * its own bit position (format support in the low bits), so they are combined with OR.
 */
public final class CapabilityFlags {
    private CapabilityFlags() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        // OR only combines cleanly when the arguments use disjoint bits; overlapping flags would
        // merge with no error.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
