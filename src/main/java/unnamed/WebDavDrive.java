package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonObject;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Lists a folder of a WebDAV drive with a depth-1 PROPFIND through Sardine. The drive config
 * holds url, username and password.
 */
public final class WebDavDrive extends BaseLoader {
    @Override
    public String listChildren(ItemHolder itemHolder) {
        if (this.currentFolder == null) {
            // No current folder means the root, with an empty name and no parent.
            this.currentFolder = new DriveFolderFile(null, "", 0, false, null, null);
        }
        JsonObject config = this.rootFolder.getConfig();
        String folderUrl = config.get("url").getAsString() + this.currentFolder.getAccessingPathStr() + this.currentFolder.name;
        // The trailing slash marks a collection and matches the self path compared below.
        if (!folderUrl.endsWith("/")) {
            folderUrl = folderUrl + "/";
        }
        // A final copy the lambda can capture.
        String listed = folderUrl;
        fillChildren(itemHolder, () -> propfind(listed, config));
        return folderUrl;
    }

    private List<DriveFolderFile> propfind(String folderUrl, JsonObject config) throws Exception {
        Sardine sardine = new OkHttpSardine(OkHttpHelper.buildClient());
        // With no username, requests go without credentials; a missing password is sent as empty.
        String username = config.has("username") ? config.get("username").getAsString() : "";
        if (!username.isEmpty()) {
            sardine.setCredentials(username, config.has("password") ? config.get("password").getAsString() : "");
        }
        // The folder's own path, decoded; okhttp sends the address encoded (a space as %20).
        String self = "/" + String.join("/", HttpUrl.get(folderUrl).pathSegments());
        List<DriveFolderFile> list = new ArrayList<>();
        for (DavResource resource : sardine.list(folderUrl)) {
            // The folder itself is listed too; it is not one of its children.
            if ((resource.getPath() + "/").replace("//", "/").equals(self)) {
                continue;
            }
            String name = resource.getName();
            int dot = name.lastIndexOf('.');
            // Directories and names without a dot get no file type; movie.mkv gives mkv.
            String fileType = !resource.isDirectory() && dot >= 0 ? name.substring(dot + 1) : null;
            // An unknown modification time stays null.
            Long time = resource.getModified() == null ? null : resource.getModified().getTime();
            list.add(new DriveFolderFile(this.currentFolder, name, 0, !resource.isDirectory(), fileType, time));
        }
        return list;
    }
}
