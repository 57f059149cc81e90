package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Lists a folder of an Alist server. Version 3 servers answer /api/fs/list, older ones
 * /api/public/path. The drive config holds url and password; the version is kept on the drive
 * entry.
 */
public final class AlistDrive extends BaseLoader {
    private static OkHttpClient client() {
        return OkHttpHelper.buildClient();
    }

    /**
     * The server address without trailing slashes, so API paths can be appended.
     */
    public static String stripTrailingSlashes(String url) {
        if (url == null) {
            throw new NullPointerException("url");
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Sends the server address along with a request, as Alist checks the referer of API calls.
     */
    public static void addReferer(RequestBuilder request, String url) {
        request.headers("Referer", url + "/");
    }

    @Override
    public String listChildren(ItemHolder itemHolder) {
        if (this.currentFolder == null) {
            this.currentFolder = new DriveFolderFile(null, "", 0, false, null, null);
        }
        String path = this.currentFolder.getAccessingPathStr() + this.currentFolder.name;
        if (path.isEmpty()) {
            path = "/";
        }
        String listed = path;
        fillChildren(itemHolder, () -> list(listed));
        return path;
    }

    private List<DriveFolderFile> list(String path) throws Exception {
        JsonObject config = this.rootFolder.getConfig();
        String url = stripTrailingSlashes(config.get("url").getAsString());
        boolean v3 = this.rootFolder.version == 3;
        JSONObject body = new JSONObject();
        body.put("path", path);
        body.put("password", config.has("password") ? config.get("password").getAsString() : "");
        Request request = new Request.Builder()
                .url(url + (v3 ? "/api/fs/list" : "/api/public/path"))
                .header("Referer", url + "/")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        String text;
        try (Response response = client().newCall(request).execute()) {
            text = response.body().string();
        }
        JsonObject result = JsonParser.parseString(text).getAsJsonObject();
        if (result.has("code") && result.get("code").getAsInt() != 200) {
            throw new IllegalStateException(result.has("message") ? result.get("message").getAsString() : text);
        }
        JsonObject data = result.getAsJsonObject("data");
        JsonElement items = data == null ? null : data.get(v3 ? "content" : "files");
        List<DriveFolderFile> list = new ArrayList<>();
        if (items == null || !items.isJsonArray()) {
            return list;
        }
        for (JsonElement element : (JsonArray) items) {
            JsonObject item = element.getAsJsonObject();
            String name = item.get("name").getAsString();
            boolean isFolder = v3 ? item.get("is_dir").getAsBoolean() : item.get("type").getAsInt() == 1;
            String fileType = null;
            int dot = name.lastIndexOf('.');
            if (!isFolder && dot >= 0) {
                fileType = name.substring(dot + 1);
            }
            DriveFolderFile file = new DriveFolderFile(this.currentFolder, name, this.rootFolder.version, !isFolder, fileType, null);
            if (!v3 && item.has("url") && !item.get("url").isJsonNull()) {
                file.fileUrl = item.get("url").getAsString();
            }
            list.add(file);
        }
        return list;
    }
}
