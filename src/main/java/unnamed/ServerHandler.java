/*
 * Answers the local server's leftover requests by exact path: handle merges posted and query
 * parameters, then proxies spider or live content, rewrites an m3u8 playlist through proxyM3u8 and
 * dropAds, serves a cached MPD file or the API form, or runs a posted action. A null answer means
 * no match, and any exception becomes a 500 carrying its message. The server field must be set
 * before /mpd/proxy.mpd or /action is handled, since both read its context.
 */
package unnamed;

import android.content.Intent;
import android.util.Base64;

import com.github.ralmelia.crawler.PyLoader;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;

/**
 * Request handler of the local server for the paths the routes do not cover: the spider and live
 * proxy (/proxy), the m3u8 and mpd proxies AppUtils.getProxyUrl builds, the api page and the
 * actions it and the index page post. Other paths return null and get 404.
 */
public class ServerHandler {
    /**
     * Posts name and url with do=api to /action, where action turns them into an ApiBean event.
     */
    private static final String API_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>API</title>"
            + "<link rel=\"stylesheet\" href=\"/style.css\"></head><body>"
            + "<form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"api\">"
            + "<input name=\"name\" placeholder=\"Name\"><input name=\"url\" placeholder=\"URL\">"
            + "<button type=\"submit\">Send</button></form></body></html>";
    public LocalWebServer server;

    public NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        try {
            // The body is parsed first so posted fields are in place; the session parameters are
            // copied in last and win on a shared name.
            Map<String, String> params = new HashMap<>();
            if (session.getMethod() == NanoHTTPD.Method.POST) {
                session.parseBody(params);
            }
            params.putAll(session.getParms());
            switch (uri) {
                case "/proxy":
                    if ("live".equals(params.get("do"))) {
                        String ext = new String(Base64.decode(params.get("ext"), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
                        String text = ext.startsWith("http") ? OkHttpHelper.fetchText(ext, null)
                                : AppUtils.readStreamAsString(new FileInputStream(new File(ext.replace("file://", ""))));
                        return text == null ? null : text(text, "text/plain; charset=utf-8");
                    }
                    // Every other /proxy request goes to PyLoader with all parameters, and
                    // proxyAnswer turns its result into a response.
                    return proxyAnswer(PyLoader.getInstance().proxyInvoke(params));
                case "/m3u8/proxy.m3u8":
                    return text(proxyM3u8(params.get("url"), params.get("headerKeys"), session.getHeaders(), params.get("adType")), "application/vnd.apple.mpegurl");
                case "/mpd/proxy.mpd":
                    File cache = server.context.getExternalCacheDir();
                    // With no external cache directory the internal one is used; a missing mpd.xml
                    // gives 404.
                    File mpd = new File(cache == null ? server.context.getCacheDir() : cache, "mpd.xml");
                    return mpd.exists() ? text(AppUtils.readStreamAsString(new FileInputStream(mpd)), "application/dash+xml") : null;
                case "/api.html":
                    return text(API_PAGE, NanoHTTPD.MIME_HTML);
                case "/action":
                    return action(params);
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }

    private NanoHTTPD.Response action(Map<String, String> params) {
        String url = params.get("url");
        if ("api".equals(params.get("do"))) {
            ApiBean bean = new ApiBean();
            bean.setName(params.get("name"));
            bean.setUrl(url);
            // IntPayload with code 8 carries the bean on the default EventBus; name and url may be
            // null here.
            EventBus.getDefault().post(new IntPayload(8, bean));
        } else if ("push".equals(params.get("do")) && url != null && !url.isEmpty()) {
            Intent intent = new Intent(server.context, DetailActivity.class);
            intent.putExtra("id", url.trim());
            intent.putExtra("sourceKey", "push_agent");
            // NEW_TASK lets the activity start from a context that is not an activity; CLEAR_TOP
            // closes activities above an existing DetailActivity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            server.context.startActivity(intent);
        } else {
            return null;
        }
        return text("ok", NanoHTTPD.MIME_PLAINTEXT);
    }

    /** A spider's {status, type, body} answer; the body is text, bytes or a stream. */
    static NanoHTTPD.Response proxyAnswer(Object[] result) {
        // A null result or one with fewer than three elements gives null, and so 404.
        if (result == null || result.length < 3) {
            return null;
        }
        int code = ((Number) result[0]).intValue();
        // A code with no matching NanoHTTPD status falls back to 200.
        NanoHTTPD.Response.IStatus status = NanoHTTPD.Response.Status.lookup(code);
        if (status == null) {
            status = NanoHTTPD.Response.Status.OK;
        }
        Object body = result[2];
        // Streams pass through, byte arrays are wrapped, anything else becomes UTF-8 text;
        // result[1] is the MIME type.
        InputStream stream = body instanceof InputStream ? (InputStream) body
                : new ByteArrayInputStream(body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8));
        return NanoHTTPD.newChunkedResponse(status, (String) result[1], stream);
    }

    /**
     * Fetches the playlist with the request headers named in headerKeys and makes every address in
     * it absolute, so segments and keys load from their own server and not from this proxy. With an
     * ad type other than 0 the ads are left out (see dropAds).
     */
    static String proxyM3u8(String url, String headerKeys, Map<String, String> headers, String adType) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (headerKeys != null) {
            for (String key : headerKeys.split(",")) {
                // NanoHTTPD keeps request header names in lower case, so "Referer,User-Agent"
                // looks up referer and user-agent but sends them with the given spelling.
                String value = headers.get(key.toLowerCase());
                if (!key.isEmpty() && value != null) {
                    request.header(key, value);
                }
            }
        }
        String text;
        try (Response response = OkHttpHelper.buildClient().newCall(request.build()).execute()) {
            text = response.body().string();
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            String trimmed = line.trim();
            // Each non-blank line that is not a tag is a segment or playlist address, trimmed and
            // resolved against the playlist's address: seg1.ts in a playlist under .../live/
            // becomes .../live/seg1.ts.
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                line = resolve(url, trimmed);
            } else if (trimmed.contains("URI=\"")) {
                int start = line.indexOf("URI=\"") + 5;
                int end = line.indexOf('"', start);
                line = line.substring(0, start) + resolve(url, line.substring(start, end)) + line.substring(end);
            }
            lines.add(line);
        }
        StringBuilder out = new StringBuilder();
        for (String line : adType == null || "0".equals(adType) ? lines : dropAds(lines)) {
            out.append(line).append('\n');
        }
        return out.toString();
    }

    /**
     * Ads are spliced into a playlist as discontinuity sections served from another folder than
     * most of its segments: such a section is left out with its opening discontinuity tag, also
     * when it closes the playlist (#EXT-X-ENDLIST stays).
     */
    static List<String> dropAds(List<String> lines) {
        // Counts segment lines per folder; the most common one is the main folder, and on a tie
        // Collections.max may pick either, HashMap order being unspecified.
        Map<String, Integer> folders = new HashMap<>();
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                folders.merge(folder(line), 1, Integer::sum);
            }
        }
        String main = folders.isEmpty() ? "" : Collections.max(folders.entrySet(), Map.Entry.comparingByValue()).getKey();
        List<String> out = new ArrayList<>();
        // section is the out index of the last discontinuity or endlist tag; foreign stays true
        // from a discontinuity until a main-folder segment shows up. Example: #EXTM3U, main/1.ts,
        // DISC, ad/1.ts, DISC, main/2.ts, ENDLIST leaves #EXTM3U, main/1.ts, DISC, main/2.ts,
        // ENDLIST, because the second discontinuity clears the ad section from the first one on.
        int section = -1;
        boolean foreign = false;
        for (String line : lines) {
            String tag = line.trim();
            if (tag.equals("#EXT-X-DISCONTINUITY") || tag.equals("#EXT-X-ENDLIST")) {
                if (section >= 0 && foreign) {
                    out.subList(section, out.size()).clear();
                }
                section = out.size();
                foreign = tag.equals("#EXT-X-DISCONTINUITY");
            } else if (!line.isEmpty() && !line.startsWith("#") && folder(line).equals(main)) {
                // One main-folder segment keeps its whole section, any ad segments in it included.
                foreign = false;
            }
            out.add(line);
        }
        // A foreign section with no boundary tag after it is cut here.
        if (foreign) {
            out.subList(section, out.size()).clear();
        }
        return out;
    }

    /**
     * Text up to and including the last slash; an address with no slash gives the empty string.
     */
    private static String folder(String address) {
        return address.substring(0, address.lastIndexOf('/') + 1);
    }

    static String resolve(String base, String ref) {
        HttpUrl resolved = HttpUrl.get(base).resolve(ref);
        // HttpUrl.get throws on an invalid base, which ends in a 500; a reference OkHttp cannot
        // resolve is kept as given.
        return resolved == null ? ref : resolved.toString();
    }

    private static NanoHTTPD.Response text(String text, String mime) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mime, text);
    }
}
