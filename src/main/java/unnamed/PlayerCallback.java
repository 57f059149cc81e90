package unnamed;

import java.util.HashMap;

/**
 * Result of resolving a play address: the playable url with its headers, or a parse error.
 */
public interface PlayerCallback {
    void onParseResult(String url, String header, HashMap headers);

    /**
     * The failure path, taken instead of onParseResult.
     */
    void showParseError();
}
