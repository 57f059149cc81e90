package unnamed;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Response;

/**
 * The fetch behind DetailTask 3 and 4, run under its timeout. Mode 0 loads the detail of the
 * screen's video from its source; mode 1 looks the screen's title up in the searchable sources and
 * takes the first source that has it. Either way the outcome goes to the screen's sink.
 */
public final class FetchCallable implements java.util.concurrent.Callable<Object> {
    public final DetailTask task;
    public final int mode;

    public FetchCallable(DetailTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        DetailActivity activity = task.activity;
        ResultSink sink = activity.resultSink;
        // The token is read before the fetch and handed back with the result.
        ResultToken token = sink.token;
        // Starts as an error, so any miss or empty video list reports errorMessage.
        Result result = Result.err(activity.errorMessage);
        if (mode == 0) {
            SourceBean source = SourceRepository.get().getSource(activity.sourceKey);
            if (source != null) {
                // In this mode an exception from load leaves call, and the sink is not completed.
                AbsXml xml = load(source, "detail", "ids", activity.vodId);
                // A source whose video list is empty counts as not found.
                if (xml != null && xml.movie != null && !xml.movie.videoList.isEmpty()) {
                    result = Result.movie(source.getKey(), xml.movie);
                }
            }
        } else {
            // Sources are tried in list order; the first one with videos wins.
            for (SourceBean source : SourceRepository.get().getSourceBeanList()) {
                if (!source.isSearchable()) {
                    continue;
                }
                try {
                    AbsXml xml = load(source, "search", "wd", activity.title);
                    if (xml != null && xml.movie != null && !xml.movie.videoList.isEmpty()) {
                        result = Result.movie(source.getKey(), xml.movie);
                        break;
                    }
                } catch (Throwable th) {
                    // a failing source is skipped
                }
            }
        }
        sink.complete(token, result);
        return result;
    }

    /**
     * One request to a source: spider sites (type 3) through their crawler, the others over HTTP
     * (type 0 answers xml, the rest json).
     */
    private static AbsXml load(SourceBean source, String what, String param, String value) throws Exception {
        // An empty id or title makes no request.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        int type = source.getType();
        if (type == 3) {
            String json;
            if ("detail".equals(what)) {
                json = SourceRepository.get().getCSP(source).detailContent(new ArrayList<>(Collections.singletonList(value)));
            } else {
                json = SourceRepository.get().getCSP(source).searchContent(value, false);
            }
            return AbsXml.fromJson(json, source.getKey());
        }
        GetRequest request = new GetRequest(source.getApi());
        // A type 0 search sends only the keyword; type 0 detail asks for "videolist", and every
        // other type asks for "detail".
        if ("detail".equals(what) || type != 0) {
            request.params("ac", type == 0 ? "videolist" : "detail", new boolean[0]);
        }
        request.params(param, value, new boolean[0]);
        Response response = request.execute();
        // A failed status or a missing body counts as no result.
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        String content = response.body().string();
        return type == 0 ? AbsXml.fromXml(content, source.getKey()) : AbsXml.fromJson(content, source.getKey());
    }
}
