package unnamed;

import java.util.List;

/**
 * Cues parsed from one sample, with their start time and duration (C.TIME_UNSET when the
 * container gives the timing).
 */
public final class CueResult {
    /**
     * Untyped list, so element types are not checked here.
     */
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public CueResult(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
