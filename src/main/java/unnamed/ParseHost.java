package unnamed;

import java.util.HashMap;

/**
 * A player screen that resolves play addresses: it takes the resolved url with its headers, or
 * shows the parse error. isLoadingFinished is set when the address was a redirect.
 */
public abstract class ParseHost {
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean isLoadingFinished;

    public abstract void showError(String message);

    public abstract void parseHeaders(String url, HashMap headers);
}
