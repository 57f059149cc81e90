/*
 * Fills the form from an existing drive's name and JSON config, then checks and trims the input on
 * confirm. It builds a new config with url, username and password, saves on a background thread
 * and then posts event 10. When data is null a new StorageDrive is created; otherwise the given
 * object is edited in place. Subclasses pass their own layout and DriveType, and can add config
 * entries in completeConfig, which runs on that background thread.
 */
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
 * Adds or edits a WebDAV drive: name, server url, username and password.
 * The drive is saved in the background and event 10 tells the drive screen to reload.
 */
public class DriveDialog extends Dialog {
    private final StorageDrive data;
    private final int layout;
    private final DriveType kind;

    public DriveDialog(Context context, StorageDrive data) {
        this(context, data, R.layout.dialog_webdav, DriveType.WEBDAV);
    }

    /**
     * The kind's ordinal becomes the row's type. The layout must contain etName, etUrl,
     * etPassword, btnCancel and btnConfirm; etUsername may be absent.
     */
    protected DriveDialog(Context context, StorageDrive data, int layout, DriveType kind) {
        super(context);
        this.data = data;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        final EditText name = findViewById(R.id.etName);
        final EditText url = findViewById(R.id.etUrl);
        final EditText username = findViewById(R.id.etUsername);
        final EditText password = findViewById(R.id.etPassword);
        if (data != null) {
            name.setText(data.name);
            if (data.configJson != null) {
                // The stored config must be a JSON object; keys that are absent show as empty
                // fields.
                JsonObject config = JsonParser.parseString(data.configJson).getAsJsonObject();
                url.setText(config.has("url") ? config.get("url").getAsString() : "");
                // username is null when the layout has no etUsername field, so it is neither
                // filled here nor saved on confirm.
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
                // name and type are set here on the UI thread; configJson is only set later, in
                // save on the background thread.
                final StorageDrive row = data != null ? data : new StorageDrive();
                row.name = driveName;
                row.type = kind.ordinal();
                // Saving runs off the UI thread because completeConfig may make network calls and
                // the database is written; the dialog closes without waiting for it.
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

    /** Adds what the drive kind reads from its server before the drive is saved (background thread). */
    protected void completeConfig(JsonObject config) {
    }

    private void save(StorageDrive row, JsonObject config) {
        completeConfig(config);
        row.configJson = config.toString();
        // The dao stores the row id back into row before event 10 is posted.
        ModeDispatcher.buildDatabase().getStorageDriveDao().save(row);
        EventBus.getDefault().post(new IntPayload(10));
    }
}
