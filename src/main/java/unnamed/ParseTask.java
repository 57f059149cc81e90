/*
 * Turns the text body of an HTTP response into a result for one of three screens, chosen by the
 * kind given at construction. parseResponse reads the body as a string for every kind, and load
 * casts requestData.content to that String before parsing it as JSON, a live channel list or HTML.
 * onError dismisses the dialog and reports the failure to the same target. Results reach a drive
 * screen through its handler, a live player through runOnUiThread, or the subtitle view model
 * through showResult.
 */
package unnamed;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;

import okhttp3.Response;

/**
 * Handles three kinds of responses: 0 resolves a drive file link, 1 loads a live source,
 * any other kind parses a subtitle search page.
 */
public final class ParseTask extends BaseTask {
    /**
     * Picks the branch in load, parseResponse and onError; only 0 and 1 have their own branches,
     * and every other value takes the subtitle path.
     */
    public final int kind;
    /**
     * Cast by kind: an AppHolder for 0, a LivePlayActivity for 1, and a SubtitleSearchViewModel
     * otherwise.
     */
    public final Object target;

    public ParseTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch hands its result to the target instead of returning it.
     */
    @Override
    public final void load(ParseRequestItem requestData) {
        switch (kind) {
        case 0: {
            String webContent = (String) requestData.content;

            // Expects a JSON object whose data object holds a raw_url string, such as
            // {"data":{"raw_url":"..."}}; a missing or differently typed field throws here,
            // because this branch has no catch.
            JsonObject result = JsonParser.parseString(webContent).getAsJsonObject();
            String downloadUrl = result.get("data").getAsJsonObject().get("raw_url").getAsString();

            AppHolder holder = (AppHolder) this.target;
            // The DriveActivity is reached through the holder's dispatch, which must be a
            // DispatchHolder, and the link is posted to the activity's handler.
            DriveActivity svc = (DriveActivity) ((DispatchHolder) holder.dispatch).target;
            svc.handler.post(new DriveMessage(9, holder, downloadUrl));
            break;
        }

        case 1: {
            String webContent = (String) requestData.content;

            // Maps group name to channel name to URL list; LinkedHashMap keeps the order in which
            // parseLives inserts them.
            LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> linkedHashMap = new LinkedHashMap<>();
            LiveParser.parseLives(linkedHashMap, webContent);

            JsonArray channelGroupList = new JsonArray();

            Iterator<String> groupNameIt = linkedHashMap.keySet().iterator();
            while (groupNameIt.hasNext()) {
                String channelGroupName = groupNameIt.next();

                JsonArray channelGroup = new JsonArray();
                LinkedHashMap<String, ArrayList<String>> linkedHashMap2 = linkedHashMap.get(channelGroupName);
                // A group with no channels is skipped, so it never appears in channelGroupList.
                if (linkedHashMap2.isEmpty()) {
                    continue;
                }

                Iterator<String> channelNameIt = linkedHashMap2.keySet().iterator();
                while (channelNameIt.hasNext()) {
                    String channelName = channelNameIt.next();

                    ArrayList<String> channelUrls = linkedHashMap2.get(channelName);
                    // A channel with no URLs is dropped, but a group whose channels are all
                    // dropped is still added, with an empty channels array.
                    if (channelUrls.isEmpty()) {
                        continue;
                    }

                    JsonArray urls = new JsonArray();
                    for (int i = 0; i < channelUrls.size(); i++) {
                        String channelUrl = channelUrls.get(i);
                        urls.add(channelUrl);
                    }

                    // Each channel becomes {"name": ..., "urls": [...]}.
                    JsonObject jsonObject = new JsonObject();
                    try {
                        jsonObject.addProperty("name", channelName);
                        jsonObject.add("urls", urls);
                    } catch (Throwable th2) {
                    }
                    channelGroup.add(jsonObject);
                }

                // Each group becomes {"group": ..., "channels": [...]}; for example, group News
                // with channel A holding two URLs gives
                // [{"group":"News","channels":[{"name":"A","urls":[u1,u2]}]}].
                JsonObject jsonObject = new JsonObject();
                try {
                    jsonObject.addProperty("group", channelGroupName);
                    jsonObject.add("channels", channelGroup);
                } catch (Throwable th3) {
                }
                channelGroupList.add(jsonObject);
            }

            // The array goes to the shared SourceRepository, and the groups are then read back
            // from it, so the result is whatever loadLives built from this array.
            SourceRepository sourceRepository = SourceRepository.get();
            sourceRepository.loadLives(channelGroupList);

            List<LiveChannelGroup> groups = SourceRepository.get().getChannelGroupList();
            LivePlayActivity svc = (LivePlayActivity) this.target;
            // An empty group list runs UiUpdateTask 1; otherwise the activity's channelGroups list
            // is replaced in place before UiUpdateTask 2 runs on the UI thread.
            if (groups.isEmpty()) {
                svc.runOnUiThread(new UiUpdateTask(this, 1));
            } else {
                svc.channelGroups.clear();
                svc.channelGroups.addAll(groups);
                svc.runOnUiThread(new UiUpdateTask(this, 2));
            }
            break;
        }
        default: {
            // The whole subtitle branch sits inside one catch, so a parse failure only prints a
            // stack trace and showResult is never called.
            try {
                String resultHtml = (String) requestData.content;

                List<Subtitle> searchData = new ArrayList<>();
                DocumentNode document = MetadataDecoder.parse(resultHtml);

                // Entries of a multi-file listing; when none match, the page is treated as a
                // single-subtitle page.
                String selector = "#detail-filelist .waves-effect";
                MetadataDecoder.setSelector(selector);
                ElementList elementList = SelectorUtil.select(selector);

                MetadataDecoder.bindElements(elementList);
                ElementCollection elementCollection = new ElementCollection();

                MatchingElementCollector collector = new MatchingElementCollector(elementList, document, elementCollection);
                Preconditions.execute(collector, document);

                int size;
                // The size of elementCollection, as left by the step above, decides which page
                // layout is assumed.
                size = elementCollection.size();

                SubtitleSearchViewModel searchResultAdapter = (SubtitleSearchViewModel) this.target;
                if (size > 0) {
                    // A file list: one subtitle per entry
                    Iterator it = elementCollection.iterator();
                    while (it.hasNext()) {
                        LinkNode link = (ElementNode) it.next();

                        String onClick = link.getAttr("onclick");
                        if (TextUtils.isEmpty(onClick)) {
                            continue;
                        }
                        // The view model's pattern must capture three groups, which form the
                        // download path; for example, 12, 34 and a.srt give
                        // download/12/-/34/a.srt. An entry whose onclick does not match is
                        // skipped.
                        Matcher matcher = searchResultAdapter.pattern.matcher(onClick);
                        if (matcher.find()) {
                            String downloadURL = "https://secure.assrt.net/download/" + matcher.group(1) + "/-/" + matcher.group(2) + "/" + matcher.group(3);
                            Subtitle subtitle = new Subtitle();

                            // Group 3 is the default name, unless a #filelist-name element is
                            // found inside this entry, in which case its text replaces it.
                            String usedName = matcher.group(3);
                            MetadataDecoder.setSelector("#filelist-name");
                            ElementList nameList = SelectorUtil.select("#filelist-name");
                            SelectionHolder sub = new SelectionHolder(nameList);
                            sub.node = link;
                            sub.selected = null;
                            Preconditions.pick(sub, link);

                            ElementNode element = (ElementNode) sub.selected;
                            if (element != null) {
                                usedName = element.getTextValue();
                            }
                            subtitle.setName(usedName);
                            subtitle.setUrl(downloadURL);
                            subtitle.setIsZip(false);
                            searchData.add(subtitle);
                        }
                    }
                } else {
                    // A single file: take the download button's link
                    MetadataDecoder.setSelector(".download a#btn_download");
                    ElementList downloadList = SelectorUtil.select(".download a#btn_download");
                    SelectionHolder sub = new SelectionHolder(downloadList);
                    sub.node = document;
                    sub.selected = null;
                    Preconditions.pick(sub, document);

                    ElementNode downloadNode = (ElementNode) sub.selected;
                    // A page without the button has no download either.
                    String downloadUrl = downloadNode != null ? downloadNode.getAttr("href") : null;

                    // A missing button or an empty href reports a null result and breaks out, so
                    // the final showResult below is skipped.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        searchResultAdapter.showResult(null, true, false);
                        break;
                    }

                    // Only links ending in srt, ass, scc or ttml count, compared after
                    // lowercasing; for example, a link ending in .SRT passes and one ending in
                    // .zip is rejected.
                    String dLowerCase = downloadUrl.toLowerCase();
                    if (!dLowerCase.endsWith("srt") && !dLowerCase.endsWith("ass") && !dLowerCase.endsWith("scc")
                            && !dLowerCase.endsWith("ttml")) {
                        searchResultAdapter.showResult(null, true, false);
                        break;
                    }

                    // The href is used as a path on the site; the name is its URL-decoded last
                    // segment, so a link ending in /My%20Sub.srt gives the name My Sub.srt.
                    String fullUrl = "https://assrt.net" + downloadUrl;
                    Subtitle subtitle = new Subtitle();
                    subtitle.setName(URLDecoder.decode(downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)));
                    subtitle.setUrl(fullUrl);
                    subtitle.setIsZip(false);
                    searchData.add(subtitle);
                }
                // An empty list is still passed when every file-list entry was skipped.
                searchResultAdapter.showResult(searchData, true, false);
            } catch (Throwable th4) {
                th4.printStackTrace();
            }
            break;
        }
        }
    }

    @Override
    public final Object parseResponse(Response response) throws IOException {
        switch (kind) {
        case 0: {
            String content = response.body().string();
            return content;
        }

        case 1: {
            String content = response.body().string();
            return content;
        }
        }
        {
            String content = response.body().string();
            return content;
        }
    }

    @Override
    public final void onError(ParseRequestItem requestData) {
        switch (kind) {
        case 0: {
            DialogHelper.dismissDialog(requestData.error);

            AppHolder holder = (AppHolder) this.target;
            Response response = requestData.response;
            // The HTTP status message is passed on when a response exists; otherwise null is
            // passed, for example when no reply arrived.
            String error = response == null ? null : response.message();

            DriveActivity svc = (DriveActivity) ((DispatchHolder) holder.dispatch).target;
            svc.handler.post(new ApiCallTask(error, 1));
            break;
        }

        case 1: {
            DialogHelper.dismissDialog(requestData.error);

            LivePlayActivity svc = (LivePlayActivity) this.target;
            svc.runOnUiThread(new UiUpdateTask(this, 0));
            break;
        }
        default: {
            DialogHelper.dismissDialog(requestData.error);
            SubtitleSearchViewModel adapter = (SubtitleSearchViewModel) this.target;
            // Unlike the empty results in load, this call sets the last flag to true, which marks
            // the error path.
            adapter.showResult(null, true, true);
        }
        }
    }
}
