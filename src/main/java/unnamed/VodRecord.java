package unnamed;

/**
 * One play-history row of table vodRecord: the title's source and id, its name, when it was last
 * played and the VodInfo saved as JSON.
 */
public class VodRecord {
    /**
     * The row key, reached only through getId and setId; deleteRecord deletes by it.
     */
    private int id;
    public String vodId;
    public String vodTitle;
    public long updateTime;
    public String sourceKey;
    public String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
