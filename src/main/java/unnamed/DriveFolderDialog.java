package unnamed;

import android.content.Context;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Adds or edits an Alist drive: name, server url and password. The server version is read from
 * its settings when saving; 3 is assumed when that fails.
 */
public final class DriveFolderDialog extends DriveDialog {

    public DriveFolderDialog(Context context, StorageDrive data) {
        super(context, data, R.layout.dialog_alistdrive, DriveType.ALISTWEB);
    }

    @Override
    protected void completeConfig(JsonObject config) {
        // url is always present here because the dialog set it, without trailing slashes, before
        // calling completeConfig.
        config.addProperty("version", readVersion(config.get("url").getAsString()));
    }

    /**
     * Alist 3 reports a version such as "v3.25.1" in its public settings; older servers answer
     * that path differently.
     */
    private static int readVersion(String url) {
        try {
            // This is a blocking network call; it runs on the background save thread.
            okhttp3.Request request = new okhttp3.Request.Builder().url(url + "/api/public/settings").build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonObject settings = result.getAsJsonObject("data");
                String version = settings != null && settings.has("version") ? settings.get("version").getAsString() : "";
                // Both "v2.x" and "2.x" count as version 2.
                if (version.startsWith("v2") || version.startsWith("2")) {
                    return 2;
                }
                if (!version.isEmpty()) {
                    return 3;
                }
                // With no version string, a data object means 3 and its absence means 2.
                return settings == null ? 2 : 3;
            }
        } catch (Exception e) {
            return 3;
        }
    }
}
