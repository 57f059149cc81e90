/*
 * Loads one page of a category listing for a source on whatever thread runs it, and reports a
 * Result to the owning sink. A source of type 3 is queried through the object returned by getCSP.
 * Types 0, 1 and 4 send an HTTP GET to the source API and parse XML or JSON. The result starts as
 * an error and is replaced only when parsing yields data. Any thrown error is swallowed, so the
 * sink still receives the error result.
 */
package unnamed;

import android.util.Base64;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SourceBean;

import okhttp3.Response;

public final class CategoryLoadTask implements Runnable {
    public final ResultSink owner;
    public final MovieSort.SortData sortData;
    public final String sourceKey;
    /**
     * One-based or zero-based is not decided here; the number is sent as a string to
     * categoryContent and as the pg parameter.
     */
    public final int page;

    public CategoryLoadTask(ResultSink owner, MovieSort.SortData data, String sourceKey, int page) {
        this.owner = owner;
        this.sortData = data;
        this.sourceKey = sourceKey;
        this.page = page;
    }

    @Override
    public final void run() {
        ResultSink sink = this.owner;
        MovieSort.SortData data = this.sortData;
        // With null sortData, run returns without completing the sink.
        if (data != null) {
            String key = this.sourceKey;
            SourceBean home = SourceRepository.get().getSource(key);
            // This error result stays when the source is missing, the type is not handled (for
            // example 2), the response fails, parsing returns null, or anything throws.
            Result result = Result.err(key);
            // The token is read once and handed back with the result.
            ResultToken token = sink.token;
            if (home == null) {
                sink.complete(token, result);
                return;
            }
            int type = home.getType();
            int pageNo = this.page;
            try {
                // type 3 loads through the spider, types 0, 1 and 4 query the source api over HTTP
                if (type == 3) {
                    AbsXml json = AbsXml.fromJson(SourceRepository.get().getCSP(home).categoryContent(data.id, "" + pageNo, true, data.filterSelect), home.getKey());
                    if (json != null) {
                        result = Result.movie(key, json.movie);
                    }
                } else if (type == 0 || type == 1 || type == 4) {
                    // ac is videolist for type 0 and detail for types 1 and 4; t carries the
                    // category id and pg carries the page.
                    HttpRequest request = new GetRequest(home.getApi()).headers("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36").params("ac", type == 0 ? "videolist" : "detail", new boolean[0]).params("t", data.id, new boolean[0]).params("pg", pageNo, new boolean[0]);
                    // Only type 1 sends f, and only when some filter is selected.
                    if (type == 1 && !data.filterSelect.isEmpty()) {
                        request.params("f", DispatchHolder.toJson(data.filterSelect), new boolean[0]);
                    }
                    if (type == 4) {
                        // Type 4 always sends ext. Flag 10 is Base64.URL_SAFE (8) plus NO_WRAP
                        // (2), so the value has no padding-breaking characters or newlines.
                        request.params("ext", Base64.encodeToString(DispatchHolder.toJson(data.filterSelect).getBytes(), 10), new boolean[0]);
                    }
                    Response response = request.tag("categoryContent_tag").execute();
                    if (response.isSuccessful() && response.body() != null) {
                        String content = response.body().string();
                        // Type 0 responses are parsed as XML; types 1 and 4 as JSON.
                        AbsXml parseXmlOrJson = type == 0 ? AbsXml.fromXml(content, home.getKey()) : AbsXml.fromJson(content, home.getKey());
                        if (parseXmlOrJson != null) {
                            result = Result.movie(key, parseXmlOrJson.movie);
                        }
                    }
                    response.close();
                }
            } catch (Throwable unused) {
            }
            // Because every throwable is caught above, this call is reached whenever sortData is
            // non-null and the source exists.
            sink.complete(token, result);
        }
    }
}
