/*
 * Checked exception carrying an optional presentation time in microseconds, which is C.TIME_UNSET
 * when a constructor or from overload is given none.
 */
package unnamed;

import androidx.media3.common.C;

public final class PresentationException extends Exception {
    public final long presentationTimeUs;

    public PresentationException(String message) {
        this(message, C.TIME_UNSET);
    }

    public static PresentationException from(Exception e) {
        return from(e, C.TIME_UNSET);
    }

    public PresentationException(String message, long presentationTimeUs) {
        super(message);
        this.presentationTimeUs = presentationTimeUs;
    }

    public static PresentationException from(Exception e, long presentationTimeUs) {
        // An existing PresentationException is returned as is, keeping its own time and ignoring
        // the given one, so from(e, 5000) on one holding TIME_UNSET still yields TIME_UNSET;
        // anything else is wrapped as the cause.
        if (e instanceof PresentationException) {
            return (PresentationException) e;
        }
        return new PresentationException(e, presentationTimeUs);
    }

    public PresentationException(String message, Throwable cause) {
        this(message, cause, C.TIME_UNSET);
    }

    public PresentationException(String message, Throwable cause, long presentationTimeUs) {
        super(message, cause);
        this.presentationTimeUs = presentationTimeUs;
    }

    public PresentationException(Throwable cause) {
        this(cause, C.TIME_UNSET);
    }

    public PresentationException(Throwable cause, long presentationTimeUs) {
        super(cause);
        this.presentationTimeUs = presentationTimeUs;
    }
}
