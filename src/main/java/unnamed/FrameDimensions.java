/*
 * Immutable value holding a frame's width, height, rotation in degrees and pixel ratio, compared
 * and hashed field by field; ZERO is the 0 by 0 instance with no rotation and ratio 1.
 */
package unnamed;

public final class FrameDimensions {
    public static final FrameDimensions ZERO = new FrameDimensions(0, 0);
    public final int height;
    public final float pixelRatio;
    public final int rotationDegrees;
    public final int width;

    static {
        int i = BinarySearcher.defaultValue;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }

    public FrameDimensions(int width, int height) {
        // Defaults rotation to 0 and pixel ratio to 1.0f.
        this(width, height, 0, 1.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameDimensions)) {
            return false;
        }
        FrameDimensions frameDimensions = (FrameDimensions) obj;
        return this.width == frameDimensions.width && this.height == frameDimensions.height && this.rotationDegrees == frameDimensions.rotationDegrees && this.pixelRatio == frameDimensions.pixelRatio;
    }

    @Override
    public final int hashCode() {
        // For width 2, height 3, rotation 0 and ratio 1.0f: (2+217)*31+3 = 6792, then 6792*31+0 =
        // 210552, then 210552*31 = 6527112, plus the raw bits of 1.0f (1065353216) gives
        // 1071880328.
        return Float.floatToRawIntBits(this.pixelRatio) + ((((((this.width + 217) * 31) + this.height) * 31) + this.rotationDegrees) * 31);
    }

    public FrameDimensions(int width, int height, int rotationDegrees, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }
}
