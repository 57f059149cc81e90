package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Response;

public final class TagListParser extends BaseTask {

    public final TagCallback callback;
    public final String tag;

    public TagListParser(String tag, TagCallback tagCallback) {
        super();
        this.tag = tag;
        this.callback = tagCallback;
    }

    @Override
    public final void load(ParseRequestItem request) {
        ArrayList<String> arrayList = new ArrayList();
        String body = (String) request.content;
        if (body != null && !body.trim().isEmpty()) {
            Iterator it = new Gson().fromJson(body, JsonArray.class).iterator();
            while (it.hasNext()) {
                // Each element must be an object with a string "t"; anything else makes Gson
                // throw.
                arrayList.add(((JsonElement) it.next()).getAsJsonObject().get("t").getAsString());
            }
        }
        // The own tag always goes last, even when the body was null or empty.
        arrayList.add(this.tag);
        callback.onTags(arrayList);
    }

    @Override
    public final Object parseResponse(Response response) throws Throwable {
        // A missing body gives null data, which load treats as an empty list, as it does an empty
        // body.
        return response.body() != null ? response.body().string() : null;
    }

    @Override
    public final void onError(ParseRequestItem request) {
        // On failure the callback still gets a list holding just the own tag.
        ErrorLogger.log(request.error);
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.tag);
        callback.onTags(arrayList);
    }
}
