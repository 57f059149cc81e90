package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * The app's local web server. Requests go first to the routes (bundled pages), then to the
 * handlers in order; a request nobody answers gets 404.
 */
public class LocalWebServer extends ReleasableServer {
    /** The port to try next; after a successful start it is the bound port. */
    public static int port = 9978;

    public boolean secure;
    public List<AssetRoute> routes;
    public List<ServerHandler> handlers;
    public Context context;
    public WorkerPool executor;

    public LocalWebServer(int port) {
        super(port);
    }

    @Override
    public void start() throws IOException {
        // Without an executor, the async runner set up by the superclass stays in use.
        if (executor != null) {
            setAsyncRunner(executor);
        }
        super.start(SOCKET_READ_TIMEOUT, true);
        // pending is set only once super.start returned without throwing.
        pending = true;
    }

    /** Cleans up after a failed start so the next port can be tried with a new server. */
    public void onRetry() {
        // Releases what the failed start left behind before another port is tried.
        release();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // Routes are checked before any handler, so a matching route answers even if a handler
        // could.
        if (routes != null) {
            for (AssetRoute route : routes) {
                if (route.matches(uri)) {
                    return route.serve();
                }
            }
        }
        if (handlers != null) {
            for (ServerHandler handler : handlers) {
                // A null response means the handler passes; the first non-null one is sent and
                // later handlers are not asked.
                Response response = handler.handle(session);
                if (response != null) {
                    return response;
                }
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found");
    }

    /** "http://host:port/", host being 127.0.0.1 when local, else this device's LAN address. */
    public String getServerAddress(boolean local) {
        // Uses the static port, not this instance's constructor argument.
        return "http://" + (local ? "127.0.0.1" : getLocalIp()) + ":" + port + "/";
    }

    public static String getLocalIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The first non-loopback IPv4 address in enumeration order is used; IPv6
                    // addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loopback is also the result when nothing matched or enumeration threw.
        return "127.0.0.1";
    }
}
