/*
 * Holds a subtitle cue queue and the listeners for subtitle changes and preparation. applyOffset
 * shifts the start and end time of every cue by a delay in milliseconds. While it edits, it
 * detaches the queue, then puts the same list back afterwards.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

public final class SubtitleController implements SubtitleListener
{
    public static String tag;
    public Handler handler;
    public List queue;
    public SubtitleChangeListener changeListener;
    public PlayerEngine renderer;
    public Pending pending;
    public PreparedListener preparedListener;
    
    @Override
    public void setOnSubtitleChangeListener(final SubtitleChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    
    @Override
    public void setOnSubtitlePreparedListener(final PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }
    
    public final void applyOffset(final Integer delayMs) {
        // Unboxing means a null delay throws a NullPointerException, while zero leaves the cues
        // untouched.
        if (delayMs == 0) {
            return;
        }
        if (this.queue == null || this.queue.size() == 0) {
            return;
        }
        final List queue = this.queue;
        // The field stays null during the loop, so code reading queue in the meantime sees no cues
        // rather than half-shifted ones.
        this.queue = null;
        for (int i = 0; i < queue.size(); ++i) {
            final SubtitleCue cue = (SubtitleCue) queue.get(i);
            final CueTime start = cue.start;
            final CueTime end = cue.end;
            // Offsets accumulate across calls: a shift of +500 followed by one of -200 leaves a
            // net +300 on any cue that never reached zero.
            start.offset = delayMs + start.offset;
            end.offset = delayMs + end.offset;
            // Both times are clamped at zero: an offset of 300 with delayMs = -500 becomes 0, not -200.
            if (start.offset <= 0) {
                start.offset = 0;
            }
            if (end.offset <= 0) {
                end.offset = 0;
            }
            // Reassigns the same objects that were already edited in place.
            cue.start = start;
            cue.end = end;
        }
        this.queue = queue;
    }
}
