package unnamed;

import java.util.ArrayList;

/**
 * The parse errors kept while parsing, up to maxSize of them.
 */
public final class ParseErrorList extends ArrayList<String> {

    public final int maxSize;

    public ParseErrorList(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A list that keeps no errors. */
    public static ParseErrorList noTracking() {
        // With maxSize 0, canAddError is always false, so every error is dropped.
        return new ParseErrorList(0);
    }

    public boolean canAddError() {
        return size() < maxSize;
    }

    /**
     * Errors past maxSize are dropped without notice; the list never grows beyond it.
     */
    public void addError(String message) {
        if (canAddError()) {
            add(message);
        }
    }
}
