package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds or edits an Alist drive: name, server url and password. The server version is read from
 * its settings when saving; 3 is assumed when that fails.
 * The drive is saved in the background and event 10 tells the drive screen to reload.
 */
public final class DriveFolderDialog extends Dialog {
    private final AuxiliaryData data;

    public DriveFolderDialog(Context context, AuxiliaryData data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alistdrive);
        final EditText name = findViewById(R.id.etName);
        final EditText url = findViewById(R.id.etUrl);
        final EditText username = findViewById(R.id.etUsername);
        final EditText password = findViewById(R.id.etPassword);
        if (data != null) {
            name.setText(data.key);
            if (data.json != null) {
                JsonObject config = JsonParser.parseString(data.json).getAsJsonObject();
                url.setText(config.has("url") ? config.get("url").getAsString() : "");
                if (username != null) {
                    username.setText(config.has("username") ? config.get("username").getAsString() : "");
                }
                password.setText(config.has("password") ? config.get("password").getAsString() : "");
            }
        }
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String driveName = name.getText().toString().trim();
                String driveUrl = url.getText().toString().trim();
                if (driveName.isEmpty() || driveUrl.isEmpty()) {
                    ToastUtils.showToast("请填写名称和地址");
                    return;
                }
                while (driveUrl.endsWith("/")) {
                    driveUrl = driveUrl.substring(0, driveUrl.length() - 1);
                }
                final JsonObject config = new JsonObject();
                config.addProperty("url", driveUrl);
                if (username != null) {
                    config.addProperty("username", username.getText().toString());
                }
                config.addProperty("password", password.getText().toString());
                final AuxiliaryData row = data != null ? data : new AuxiliaryData();
                row.key = driveName;
                row.kind = DriveType.ALISTWEB.ordinal();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        save(row, config);
                    }
                }).start();
                dismiss();
            }
        });
    }

    private static void save(AuxiliaryData row, JsonObject config) {
        config.addProperty("version", readVersion(config.get("url").getAsString()));
        row.json = config.toString();
        ModeDispatcher.buildDatabase().getAuxStore().save(row);
        EventBus.getDefault().post(new IntPayload(10));
    }

    /**
     * Alist 3 reports a version such as "v3.25.1" in its public settings; older servers answer
     * that path differently.
     */
    private static int readVersion(String url) {
        try {
            okhttp3.Request request = new okhttp3.Request.Builder().url(url + "/api/public/settings").build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonObject settings = result.getAsJsonObject("data");
                String version = settings != null && settings.has("version") ? settings.get("version").getAsString() : "";
                if (version.startsWith("v2") || version.startsWith("2")) {
                    return 2;
                }
                if (!version.isEmpty()) {
                    return 3;
                }
                return settings == null ? 2 : 3;
            }
        } catch (Exception e) {
            return 3;
        }
    }
}
