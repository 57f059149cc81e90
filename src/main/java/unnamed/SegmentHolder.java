package unnamed;

public final class SegmentHolder {
    public Segment firstSegment = null;
    public Segment secondSegment = null;
    public ExtraInfo extraInfo = null;
    /**
     * Starts empty, never null. The other fields start null.
     */
    public String text = "";
}
