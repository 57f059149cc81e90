/*
 * Holds a named, typed array of path items, with a setter that either swaps in a copy of a new
 * array or overwrites the items already held.
 */
package unnamed;

public abstract class AbstractPathData extends PathDataBase {
    public PathDataItem[] pathData;
    public int pathCount;
    public String pathName;
    public int pathType;

    public AbstractPathData() {
        this.pathData = null;
        this.pathCount = 0;
    }
    public PathDataItem[] getPathData() {
        return pathData;
    }
    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathDataItem[] nodes) {
        int j = 0;
        // When ArrayUtil.isEqual says the arrays differ, a copy replaces the array; otherwise the
        // existing items are reused, so anyone holding them sees the new values.
        if (!ArrayUtil.isEqual(this.pathData, nodes)) {
            this.pathData = ArrayUtil.copy(nodes);
        } else {
            // Same shape: update the existing nodes in place
            PathDataItem[] current = this.pathData;
            PathDataItem[] target = current;

            // The loops index target by the source's lengths, so pathData must hold at least as
            // many items, each with a data array at least as long.
            for(int i = 0; i < nodes.length; ++i) {
                target[i].type = nodes[i].type;

                for (j = 0; j < nodes[i].data.length; ++j) {
                    target[i].data[j] = nodes[i].data[j];
                }
            }

        }
    }

    public AbstractPathData(AbstractPathData source) {
        super();

        this.pathName = source.pathName;
        this.pathType = source.pathType;
        this.pathData = ArrayUtil.copy(source.pathData);
    }

}
