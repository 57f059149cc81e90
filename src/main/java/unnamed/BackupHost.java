package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.ExecutorService;

/**
 * The WebDAV backup dialog: the server address and account (kept in Hawk "webdav_sync" as JSON
 * with url, username and password), a backup button and a restore button. Each job runs on the
 * dialog's executor; a new job stops the one before.
 */
public class BackupHost extends Dialog {
    public ExecutorService executor;
    private EditText url;
    private EditText username;
    private EditText password;

    public BackupHost(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webdav_backup);
        url = findViewById(R.id.etUrl);
        username = findViewById(R.id.etUsername);
        password = findViewById(R.id.etPassword);
        // Stored text that is not valid JSON or lacks a field is skipped; fields filled before the
        // failure stay filled.
        String saved = Hawk.get("webdav_sync", "");
        if (saved != null && !saved.isEmpty()) {
            try {
                JsonObject config = JsonParser.parseString(saved).getAsJsonObject();
                url.setText(config.get("url").getAsString());
                username.setText(config.get("username").getAsString());
                password.setText(config.get("password").getAsString());
            } catch (Exception ignored) {
            }
        }
        findViewById(R.id.btnBackup).setOnClickListener(new BackupClickListener(this, 0));
        findViewById(R.id.btnRestore).setOnClickListener(new BackupClickListener(this, 1));
    }

    /**
     * Saves the typed server settings, so the job about to run uses them.
     */
    public void prepare() {
        String address = url.getText().toString().trim();
        // An empty address leaves the saved settings untouched, so the job runs with the last
        // saved ones.
        if (address.isEmpty()) {
            return;
        }
        if (!address.endsWith("/")) {
            address = address + "/";
        }
        JsonObject config = new JsonObject();
        config.addProperty("url", address);
        config.addProperty("username", username.getText().toString());
        config.addProperty("password", password.getText().toString());
        Hawk.put("webdav_sync", config.toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (executor != null) {
            // shutdown stops new jobs being accepted but lets a running one finish.
            executor.shutdown();
        }
    }
}
