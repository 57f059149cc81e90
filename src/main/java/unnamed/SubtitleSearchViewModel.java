package unnamed;

import android.text.Html;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Subtitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Subtitle search model: searches the subtitle site page by page, opens a result page to list its
 * files, and publishes each answer through connector, marked with the page it answers.
 */
public final class SubtitleSearchViewModel extends ViewModel {
    private static final String SITE = "https://assrt.net";
    /** A result link of the search page: its path and its title. */
    private static final Pattern RESULT = Pattern.compile(
            "<a[^>]*href=\"(/xml/sub/\\d+/\\d+\\.xml)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    /** Matches the onclick of a file entry; groups 1 to 3 build the download url. */
    public final Pattern pattern = Pattern.compile("\\(\\s*'?\"?(\\d+)\"?'?\\s*,\\s*'?\"?([^'\",]+)\"?'?\\s*,\\s*'?\"?([^'\",)]+)\"?'?");
    public final Connector connector = new Connector();

    /** Live answers; connect is observe bound to the owner's lifecycle. */
    public static final class Connector extends MutableLiveData<SubtitleData> {
        public void connect(LifecycleOwner owner, Observer<? super SubtitleData> observer) {
            observe(owner, observer);
        }
    }

    public void search(int page, String query) {
        GetRequest request = new GetRequest(SITE + "/sub/");
        request.params("searchword", query);
        // The page travels back in the answer so the observer can tell pages apart.
        request.params("page", page);
        request.tag("search_subtitle");
        request.newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publish(new SubtitleData(null, page, true));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A missing body parses as an empty page, giving an empty answer that is not
                    // marked failed.
                    String body = response.body() == null ? "" : response.body().string();
                    publish(new SubtitleData(parseSearchPage(body), page, false));
                } finally {
                    // Closed in finally so the connection is released even when parsing throws.
                    response.close();
                }
            }
        });
    }

    /** Lists the subtitle files of a result page (handled by ParseTask kind 2). */
    public void loadFiles(Subtitle result) {
        final ParseTask task = new ParseTask(this, 2);
        new GetRequest(result.getUrl()).tag("search_subtitle").newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                task.onError(ParseRequestItem.create(call.request(), null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object content;
                try {
                    content = task.parseResponse(response);
                } catch (Throwable e) {
                    task.onError(ParseRequestItem.create(call.request(), response, e));
                    return;
                } finally {
                    // The response is closed before load runs; load gets the content parsed above,
                    // not the body.
                    response.close();
                }
                task.load(ParseRequestItem.success(call.request(), response, content));
            }
        });
    }

    static List<Subtitle> parseSearchPage(String html) {
        List<Subtitle> list = new ArrayList<>();
        Matcher matcher = RESULT.matcher(html);
        while (matcher.find()) {
            // The link text may hold markup and entities; fromHtml makes it plain, and empty
            // titles are skipped.
            String name = Html.fromHtml(matcher.group(2)).toString().trim();
            if (name.isEmpty()) {
                continue;
            }
            Subtitle subtitle = new Subtitle();
            subtitle.setName(name);
            subtitle.setUrl(SITE + matcher.group(1));
            // Every search hit is a page of files, so it is marked zip and a click lists its
            // files.
            subtitle.setIsZip(true);
            list.add(subtitle);
        }
        return list;
    }

    /**
     * Publishes a result page's files: subtitles null means nothing was found, and failed marks an
     * error. complete is false for a partial answer.
     */
    public void showResult(List<Subtitle> subtitles, boolean complete, boolean failed) {
        // Page 0 marks this as a result's file list, not a search page.
        publish(new SubtitleData(subtitles, 0, failed));
    }

    /** Each answer is set on the main thread by itself: postValue would keep only the last of two. */
    private void publish(SubtitleData data) {
        App.post(() -> connector.setValue(data));
    }
}
