/*
 * Key type with no state: any two instances of exactly this class are equal, and hashCode returns
 * one constant for all of them.
 */
package unnamed;

public final class ZeroFloatKey {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ZeroFloatKey.class == other.getClass()) {
            ZeroFloatKey key = (ZeroFloatKey) other;
            return Float.compare(0F, 0F) == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0F) + 16337;
    }
}
