package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.github.tvbox.osc.bean.ParseBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Resolves a page url through the parse services in turn. A JSON service (type 1) answers the
 * playable url; any other service is played as service url + page url. The result goes to the
 * callback (the playing screen's ContentWrapper type 25).
 */
public final class ParseFlow {
    public final String pageUrl;
    public final List<ParseBean> parses;
    public final PlayerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the service tried last; -1 before the first, so parseNext starts at 0.
     */
    private int index = -1;
    /** Set when the page is no longer to be played: answers that arrive later are dropped. */
    public boolean stopped;

    public ParseFlow(String pageUrl, List<ParseBean> parses, PlayerCallback callback) {
        this.pageUrl = pageUrl;
        this.parses = parses;
        this.callback = callback;
    }

    public boolean hasNextParse() {
        return index + 1 < parses.size();
    }

    public void parseNext() {
        if (hasNextParse()) {
            parse(parses.get(index + 1));
        } else {
            // Reached once every service has failed, or at once when the list is empty.
            callback.showParseError();
        }
    }

    public void parse(final ParseBean bean) {
        // Always moves forward, even when bean is not in the list or sits earlier: index 2 with an
        // unknown bean gives 3; index -1 with a bean at 2 gives 2.
        index = Math.max(parses.indexOf(bean), index + 1);
        // The page url is appended directly to the service url.
        final String url = bean.getUrl() + pageUrl;
        // A non-JSON service answers at once, on the calling thread, without the stopped check.
        if (bean.getType() != 1) {
            callback.onParseResult(url, bean.getName(), new HashMap());
            return;
        }
        new GetRequest(url).tag("parse").newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp thread; the callback is reached only through the main-thread
                // handler.
                String playUrl = null;
                HashMap<String, String> headers = new HashMap<>();
                try {
                    // A missing body parses "" and throws, which counts as a failure.
                    JSONObject json = new JSONObject(response.body() == null ? "" : response.body().string());
                    playUrl = json.optString("url", null);
                    headers = headersOf(json);
                } catch (Exception e) {
                    // Any error, including bad header JSON, discards the url as well, so that
                    // service counts as failed.
                    playUrl = null;
                } finally {
                    // Closed in every case so the response's connection is released.
                    response.close();
                }
                // Only answers starting with "http" are accepted, which covers https.
                if (TextUtils.isEmpty(playUrl) || !playUrl.startsWith("http")) {
                    failed();
                    return;
                }
                final String resolved = playUrl;
                final HashMap<String, String> resolvedHeaders = headers;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the main thread when the post runs, so a stop before then
                        // drops the answer.
                        if (!stopped) {
                            callback.onParseResult(resolved, bean.getName(), resolvedHeaders);
                        }
                    }
                });
            }
        });
    }

    private void failed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // After a stop, a failure no longer moves on to the next service.
                if (!stopped) {
                    parseNext();
                }
            }
        });
    }

    /** The "header" of an answer, given as an object or as its JSON text, as a map; anything else gives none. */
    public static HashMap<String, String> headersOf(JSONObject answer) throws JSONException {
        HashMap<String, String> headers = new HashMap<>();
        JSONObject header = answer.optJSONObject("header");
        // The header may come as JSON text instead; only text starting with { is parsed, and
        // invalid text throws JSONException.
        if (header == null && answer.optString("header").startsWith("{")) {
            header = new JSONObject(answer.optString("header"));
        }
        if (header != null) {
            Iterator<String> keys = header.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are read as strings, so numbers become their text form.
                headers.put(key, header.optString(key));
            }
        }
        return headers;
    }
}
