/*
 * An immutable pair of time and byte offset with value equality; EMPTY stands for time 0 at byte
 * 0.
 */
package unnamed;

/**
 * A seek point: a time (us) and the byte position of the data at that time.
 */
public final class Bucket {
    public static final Bucket EMPTY = new Bucket(0, 0);

    public final long timeUs;
    public final long position;

    public Bucket(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bucket)) {
            return false;
        }
        Bucket other = (Bucket) o;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of each long feed the hash, so buckets that differ only in high
        // bits collide, yet equal buckets always hash alike.
        return 31 * (int) timeUs + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
