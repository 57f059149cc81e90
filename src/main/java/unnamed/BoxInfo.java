/*
 * Immutable record of a name and five int values (start, length, flags, header size, count), set
 * once by the constructor and read through public final fields.
 */
package unnamed;

public final class BoxInfo {
    public final String name;
    public final int start;
    public final int length;
    public final int flags;
    public final int headerSize;
    public final int count;

    public BoxInfo(String name, int start, int length, int flags, int headerSize, int count) {
        this.name = name;
        this.start = start;
        this.length = length;
        this.flags = flags;
        this.headerSize = headerSize;
        this.count = count;
    }
}
