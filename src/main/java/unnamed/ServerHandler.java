package unnamed;

import fi.iki.elonen.NanoHTTPD;

/**
 * Request handler of the local server for the paths the routes do not cover. It answers none
 * yet: returning null passes the request on, so unknown paths get 404.
 */
public class ServerHandler {
    public FreeFlagHolder server;

    public NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        return null;
    }
}
