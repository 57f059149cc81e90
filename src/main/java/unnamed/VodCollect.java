package unnamed;

/**
 * One favourite of table vodCollect: the title's source and id, its name and poster, and when it
 * was collected.
 */
public class VodCollect {
    /**
     * The row key, reached only through getId and setId.
     */
    private int id;
    public String vodId;
    public String vodTitle;
    public long updateTime;
    public String sourceKey;
    public String name;
    public String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
