/*
 * Lists the zip backups in a backup folder under the app's files directory and lets the user
 * create, restore or delete one. backup closes and reopens the database around locating its file,
 * then zips it with the settings of two preference files flattened into JSON; restore reads the
 * settings before replacing the database and writes them back into one preference file. reload
 * reruns after each create or delete so the list matches the folder.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The local backup dialog: "backup now" writes a zip of the database ("sqlite") and the Hawk
 * settings ("hawk", as the WebDAV backup holds them) into the app's backup folder; a listed backup
 * is restored by a click and removed by its delete button.
 */
public class LocalBackupDialog extends Dialog {
    public final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_backup, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvName, item);
            // The file is deleted by name under the current folder, and reload rereads the folder
            // so the row disappears only if the file is gone.
            helper.getView(R.id.tvDel).setOnClickListener(v -> {
                new File(folder(), item).delete();
                ToastUtils.showToast(getContext().getString(R.string.set_bkup_del));
                reload();
            });
        }
    };

    public LocalBackupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_backup);
        TvRecyclerView list = findViewById(R.id.mGridView);
        list.setLayoutManager(new V7LinearLayoutManager(getContext(), 1, false));
        list.setAdapter(adapter);
        // Any exception from restore leaves the dialog open and shows the failure message.
        adapter.setOnItemClickListener((a, view, position) -> {
            try {
                restore(new File(folder(), adapter.getItem(position)));
                ToastUtils.showToast("恢复完成，重启应用后生效");
                dismiss();
            } catch (Exception e) {
                ToastUtils.showToast(getContext().getString(R.string.set_bkup_fail));
            }
        });
        findViewById(R.id.backupNow).setOnClickListener(v -> {
            try {
                backup();
                ToastUtils.showToast(getContext().getString(R.string.set_bkup_ok));
            } catch (Exception e) {
                ToastUtils.showToast(getContext().getString(R.string.set_bkup_fail));
            }
            // reload runs after success and failure alike, so whatever file exists afterwards is
            // listed.
            reload();
        });
        reload();
    }

    /** The backups, newest first. */
    public void reload() {
        // Only .zip names are listed; list returns null if the folder cannot be read, which
        // becomes an empty list.
        String[] names = folder().list((dir, name) -> name.endsWith(".zip"));
        List<String> list = new ArrayList<>(names == null ? Collections.emptyList() : Arrays.asList(names));
        // The file names use fixed-width yyyyMMdd_HHmmss digits, so reverse string order is
        // reverse time order.
        Collections.sort(list, Collections.reverseOrder());
        adapter.setNewData(list);
    }

    public static File folder() {
        // mkdirs on every call ensures the folder exists before it is listed or written to.
        File dir = new File(App.instance.getFilesDir(), "backup");
        dir.mkdirs();
        return dir;
    }

    public static File backup() throws Exception {
        // closing writes the database out in full before it is copied
        ModeDispatcher.closeDatabase();
        File db = App.instance.getDatabasePath("tvbox.v1.db");
        // The database is reopened right away, so the app has a connection again while the file is
        // being copied.
        ModeDispatcher.buildDatabase();
        JSONObject settings = new JSONObject();
        // Entries of both preference files go into one JSON object with every value turned into a
        // string; a key present in both keeps the second file's value.
        for (String name : new String[]{"Hawk2", "crypto.KEY_256"}) {
            for (java.util.Map.Entry<String, ?> entry : App.instance.getSharedPreferences(name, 0).getAll().entrySet()) {
                settings.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Locale.US keeps the digits of the timestamp name ASCII whatever the device locale.
        File file = new File(folder(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".zip");
        // Closing the zip stream finishes the archive, and each putNextEntry closes the entry
        // before it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("sqlite"));
            try (InputStream in = new FileInputStream(db)) {
                copy(in, zip);
            }
            zip.putNextEntry(new ZipEntry("hawk"));
            zip.write(settings.toString().getBytes("UTF-8"));
        }
        return file;
    }

    /** Replaces the open database with the archived one and writes the settings back. */
    public static void restore(File file) throws Exception {
        // The settings are read and parsed before the database is touched, so a zip without a
        // readable hawk entry or with bad JSON fails with nothing changed.
        try (ZipFile zip = new ZipFile(file)) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            try (InputStream in = zip.getInputStream(zip.getEntry("hawk"))) {
                copy(in, json);
            }
            JSONObject settings = new JSONObject(json.toString("UTF-8"));
            // If replacing the database throws, the preferences have not yet been written.
            ModeDispatcher.replaceDatabase(zip.getInputStream(zip.getEntry("sqlite")));
            SharedPreferences.Editor editor = App.instance.getSharedPreferences("Hawk2", 0).edit();
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value goes back as a string, since backup stored them all through
                // String.valueOf.
                editor.putString(key, settings.getString(key));
            }
            // commit writes synchronously, so the settings are on disk before the success message
            // asks for a restart.
            editor.commit();
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream; neither stream is closed here, the callers own
     * them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
