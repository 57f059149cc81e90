package unnamed;

/**
 * A laid-out element: its parent, its measured size (result and secondary values), its baseline
 * (extra value, present when resultFlag is set) and whether a group lays it out.
 */
public class Node {
    public Node parent;
    public boolean grouped;
    public boolean resultFlag;
    public int resultValue;
    public int secondaryValue;
    public int extraValue;

    /**
     * A negative width is stored as zero; setSecondaryValue clamps height the same way.
     */
    public void setResultValue(int value) {
        this.resultValue = Math.max(0, value);
    }

    public void setSecondaryValue(int value) {
        this.secondaryValue = Math.max(0, value);
    }

    /**
     * The baseline is stored as given, negative values included.
     */
    public void setExtraValue(int value) {
        this.extraValue = value;
    }
}
