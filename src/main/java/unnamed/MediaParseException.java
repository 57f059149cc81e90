/*
 * An IOException that also records whether the content itself was malformed and an int data type;
 * the factory builds one for a malformed container with data type 1.
 */
package unnamed;

import java.io.IOException;

/**
 * Media data that could not be parsed.
 */
public class MediaParseException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MediaParseException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * The cause may be null when the failure was detected without an underlying exception.
     */
    public static MediaParseException createForMalformedContainer(String message, Throwable cause) {
        return new MediaParseException(message, cause, true, 1);
    }
}
