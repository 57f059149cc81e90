/*
 * Writes a trace of each HTTP call passing through the OkHttp chain: the request line, then
 * optionally headers and text bodies, then the response status, URL and elapsed time, then again
 * optionally headers and body. The level is read once per call to decide the detail, and NONE or
 * an OFF log level sends the request straight on unlogged. Bodies are logged only for text-like
 * media types. The response body is read through a peeked copy of at most MAX_BODY_LOG bytes, so
 * the caller still gets the whole body.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs HTTP requests and responses to a java.util.logging Logger named by the tag. setLevel
 * picks how much is written; colorLevel is the log level used (Level.OFF writes nothing).
 */
public final class LoggingInterceptor implements Interceptor {
    /**
     * 256 KiB, the cap on how much of a response body peekBody buffers for the log.
     */
    private static final long MAX_BODY_LOG = 256 * 1024;

    private final Logger logger;
    /**
     * Volatile so a level set from another thread is seen by the next call; it starts at NONE, so
     * nothing is logged until setLevel is called.
     */
    private volatile LogLevel printLevel = LogLevel.NONE;
    public volatile Level colorLevel = Level.INFO;

    public LoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setLevel(LogLevel level) {
        if (level == null) {
            throw new NullPointerException("level == null");
        }
        printLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once into a local so one call logs consistently even if setLevel changes the level
        // mid-request.
        LogLevel level = printLevel;
        if (level == LogLevel.NONE || colorLevel == Level.OFF) {
            return chain.proceed(request);
        }
        boolean logBody = level == LogLevel.BODY;
        // BODY implies headers: it logs everything HEADERS does, plus the bodies.
        boolean logHeaders = logBody || level == LogLevel.HEADERS;

        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
            RequestBody body = request.body();
            if (logBody && body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                // Copies the body into a buffer so it can be read as a string in its charset.
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(charset(body.contentType())));
            }
            log("--> END " + request.method());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            // Rethrown after logging so the failure still reaches the caller.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null && isText(body.contentType())) {
                // peekBody copies up to MAX_BODY_LOG bytes and leaves the response's own body
                // unread for the caller; a longer body appears cut at that size.
                ResponseBody peeked = response.peekBody(MAX_BODY_LOG);
                log("\tbody:" + peeked.string());
            }
            log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        // For example application/json or text/plain counts as text, while image/png does not.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded")
                || subtype.contains("javascript");
    }

    private static Charset charset(MediaType type) {
        // Takes the charset from the content type, and falls back to UTF-8 when there is no type
        // or it names none.
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
