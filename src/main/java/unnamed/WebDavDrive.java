package unnamed;

import android.util.Xml;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonObject;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Lists a folder of a WebDAV drive with a depth-1 PROPFIND. The drive config holds url, username
 * and password.
 */
public final class WebDavDrive extends BaseLoader {
    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/><d:getlastmodified/></d:prop></d:propfind>";
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public String listChildren(ItemHolder itemHolder) {
        if (this.currentFolder == null) {
            this.currentFolder = new DriveFolderFile(null, "", 0, false, null, null);
        }
        JsonObject config = this.rootFolder.getConfig();
        String folderUrl = config.get("url").getAsString() + this.currentFolder.getAccessingPathStr() + this.currentFolder.name;
        if (!folderUrl.endsWith("/")) {
            folderUrl = folderUrl + "/";
        }
        if (this.currentFolder.getChildren() == null) {
            List<DriveFolderFile> list = new ArrayList<>();
            try {
                list = propfind(folderUrl, config);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(e.getMessage());
            }
            sortChildren(list);
            addUpEntry(list);
            this.currentFolder.setChildren(list);
            itemHolder.postVisibility(false);
        } else {
            sortChildren(this.currentFolder.getChildren());
            itemHolder.postVisibility(true);
        }
        return folderUrl;
    }

    private List<DriveFolderFile> propfind(String folderUrl, JsonObject config) throws Exception {
        Request.Builder builder = new Request.Builder().url(folderUrl)
                .header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND_BODY, MediaType.get("text/xml; charset=utf-8")));
        String username = config.has("username") ? config.get("username").getAsString() : "";
        String password = config.has("password") ? config.get("password").getAsString() : "";
        if (!username.isEmpty()) {
            builder.header("Authorization", Credentials.basic(username, password));
        }
        String xml;
        try (Response response = client().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("WebDav " + response.code());
            }
            xml = response.body().string();
        }
        String selfPath = URLDecoder.decode(new URI(folderUrl).getRawPath(), "UTF-8");
        List<DriveFolderFile> list = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        String href = null;
        boolean collection = false;
        String modified = null;
        String text = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if ("response".equals(parser.getName())) {
                    href = null;
                    collection = false;
                    modified = null;
                } else if ("collection".equals(parser.getName())) {
                    collection = true;
                }
                text = null;
            } else if (event == XmlPullParser.TEXT) {
                text = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if ("href".equals(name)) {
                    href = text == null ? null : text.trim();
                } else if ("getlastmodified".equals(name)) {
                    modified = text;
                } else if ("response".equals(name) && href != null) {
                    DriveFolderFile file = toFile(href, collection, modified, selfPath);
                    if (file != null) {
                        list.add(file);
                    }
                }
            }
        }
        return list;
    }

    private DriveFolderFile toFile(String href, boolean collection, String modified, String selfPath) throws Exception {
        String path = href.startsWith("http") ? new URI(href).getRawPath() : href;
        path = URLDecoder.decode(path, "UTF-8");
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        String self = selfPath.endsWith("/") ? selfPath.substring(0, selfPath.length() - 1) : selfPath;
        // The folder itself is listed too; it is not one of its children.
        if (trimmed.equals(self)) {
            return null;
        }
        String name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        String fileType = null;
        int dot = name.lastIndexOf('.');
        if (!collection && dot >= 0) {
            fileType = name.substring(dot + 1);
        }
        Long time = null;
        if (modified != null) {
            try {
                Date date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(modified.trim());
                time = date.getTime();
            } catch (Exception ignored) {
            }
        }
        return new DriveFolderFile(this.currentFolder, name, 0, !collection, fileType, time);
    }
}
