package unnamed;

/**
 * One command of a vector path: its letter (M, L, C, ...) and its numbers.
 */
public final class PathDataItem {
    public char type;
    public float[] data;

    public PathDataItem(char type, float[] data) {
        this.type = type;
        this.data = data;
    }

    public PathDataItem(PathDataItem other) {
        this.type = other.type;
        // The numbers are cloned so changing the copy leaves the source command untouched.
        this.data = other.data == null ? null : other.data.clone();
    }
}
