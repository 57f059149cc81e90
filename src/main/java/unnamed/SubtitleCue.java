/*
 * Holds one subtitle cue: its start and end times, extra info and text, which is empty by default.
 */
package unnamed;

public final class SubtitleCue {
    public CueTime start = null;
    public CueTime end = null;
    public ExtraInfo extraInfo = null;
    public String text = "";
}
