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
    
    public final void applyOffset(final Integer n) {
        // An offset of zero changes nothing. A null Integer throws NullPointerException when it is
        // unboxed here.
        if (n == 0) {
            return;
        }
        if (this.queue == null || this.queue.size() == 0) {
            return;
        }
        final List queue = this.queue;
        // The queue field stays null while entries are shifted and is restored afterwards.
        this.queue = null;
        for (int i = 0; i < queue.size(); ++i) {
            final SegmentHolder segmentHolder = (SegmentHolder) queue.get(i);
            final Span firstPart = segmentHolder.firstPart;
            final Span secondPart = segmentHolder.secondPart;
            firstPart.offset = n + firstPart.offset;
            secondPart.offset = n + secondPart.offset;
            // Both parts are clamped at zero: an offset of 300 with n = -500 becomes 0, not -200.
            if (firstPart.offset <= 0) {
                firstPart.offset = 0;
            }
            if (secondPart.offset <= 0) {
                secondPart.offset = 0;
            }
            segmentHolder.firstPart = firstPart;
            segmentHolder.secondPart = secondPart;
        }
        this.queue = queue;
    }
}
