package unnamed;

public final class SegmentHolder {
    public Span firstPart = null;
    public Span secondPart = null;
    public ExtraInfo extraInfo = null;
    /**
     * Starts empty, never null. The other fields start null.
     */
    public String text = "";
}
