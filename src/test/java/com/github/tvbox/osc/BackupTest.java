/*
 * Checks backup and restore of the watch history and the Hawk settings, both to local archive
 * files and to a WebDAV server, by driving the settings screen's dialogs under Robolectric. Each
 * test starts from a freshly opened database with no history and an empty backup folder.
 * Afterwards the history and the two Hawk keys the tests write are cleared and any WebDAV server
 * is stopped. The WebDAV tests use an in-process server whose stored files the assertions read
 * directly.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.data.AppDataBase;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import unnamed.BackupHost;
import unnamed.LocalBackupDialog;
import unnamed.ModeDispatcher;
import unnamed.VodRecord;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Set only by startDav; it stays null in tests without a WebDAV server, which stop checks for.
     */
    private HttpServer server;
    /**
     * What the WebDAV server stores, keyed by request path such as /dav/TVBox/sqlite; concurrent
     * because the server thread writes it while the test thread reads it.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        // Closes the database so the next buildDatabase call opens it afresh for this test;
        // trim(0) then leaves no history records.
        ModeDispatcher.closeDatabase();
        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        // Deletes earlier archives so list counts, such as the single entry after one backup,
        // start from zero.
        for (File file : LocalBackupDialog.folder().listFiles()) {
            file.delete();
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        Hawk.delete("home_rec");
        Hawk.delete("webdav_sync");
    }

    /** A WebDAV server on this machine that keeps what is put under /dav/ and knows no other path. */
    private String startDav() throws Exception {
        // Port 0 lets the system pick a free port; the address returned below carries the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] answer = null;
            int code = 404;
            // Paths outside /dav/ get 404 for every method, which aWrongWebDavAddressShowsTheError
            // relies on.
            if (path.startsWith("/dav/")) {
                switch (exchange.getRequestMethod()) {
                    case "PROPFIND":
                        // A collection path (ending in /) always exists; a file exists only once
                        // it was PUT. The 207 carries no body.
                        code = path.endsWith("/") || files.containsKey(path) ? 207 : 404;
                        break;
                    case "PUT":
                        files.put(path, body);
                        code = 201;
                        break;
                    case "DELETE":
                        code = files.remove(path) != null ? 204 : 404;
                        break;
                    // Other methods, such as GET, return the stored bytes or 404.
                    default:
                        answer = files.get(path);
                        code = answer != null ? 200 : 404;
                }
            }
            // A length of -1 tells HttpServer to send no body at all.
            exchange.sendResponseHeaders(code, answer == null ? -1 : answer.length);
            if (answer != null) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void addRecord() {
        VodRecord record = new VodRecord();
        record.sourceKey = "src";
        record.vodId = "1";
        record.vodTitle = "Kept";
        record.updateTime = 1000;
        record.dataJson = "{\"id\":\"1\",\"name\":\"Kept\"}";
        ModeDispatcher.buildDatabase().getVodRecordDao().insert(record);
    }

    private static boolean recordThere() {
        return ModeDispatcher.buildDatabase().getVodRecordDao().getVodRecord("src", "1") != null;
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks the button in the WebDAV dialog and waits (bounded) for its job to end. */
    private static void runDav(BackupHost host, int button) throws Exception {
        host.findViewById(button).performClick();
        // Shutting down and awaiting termination waits for the work the click submitted; the main
        // looper is then idled so results posted back to it, such as toasts, are delivered before
        // the assertions.
        host.executor.shutdown();
        assertTrue(host.executor.awaitTermination(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BackupHost openDav(String url) {
        // Opens the WebDAV dialog from a fresh settings screen and fills in address and
        // credentials; the test server does not check the credentials.
        settings().findViewById(R.id.llWebDavBackup).performClick();
        BackupHost host = (BackupHost) ShadowDialog.getLatestDialog();
        ((EditText) host.findViewById(R.id.etUrl)).setText(url);
        ((EditText) host.findViewById(R.id.etUsername)).setText("me");
        ((EditText) host.findViewById(R.id.etPassword)).setText("pw");
        return host;
    }

    @Test
    public void localBackupRestoresHistoryAndSettingsAndDeletes() {
        addRecord();
        Hawk.put("home_rec", 1);
        settings().findViewById(R.id.llBackup).performClick();
        LocalBackupDialog dialog = (LocalBackupDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.backupNow).performClick();
        // One backup adds one archive to the dialog's list.
        assertEquals(1, dialog.adapter.getData().size());

        // Empties the history and changes the setting, so that only the restore below can bring
        // them back.
        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        Hawk.put("home_rec", 0);
        RecyclerView list = dialog.findViewById(R.id.mGridView);
        // The list is measured and laid out by hand so its first row exists as a view holder that
        // can be clicked.
        list.measure(800, 600);
        list.layout(0, 0, 800, 600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(recordThere());
        assertEquals(1, (int) Hawk.get("home_rec", 0));
        assertFalse(dialog.isShowing());

        // Reshown so the row's delete button can be clicked; deleting removes both the list entry
        // and the archive file.
        dialog.show();
        list.measure(800, 600);
        list.layout(0, 0, 800, 600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDel).performClick();
        assertEquals(0, dialog.adapter.getData().size());
        assertEquals(0, LocalBackupDialog.folder().list().length);
    }

    @Test
    public void theArchiveHoldsTheDatabaseAndTheSettings() throws Exception {
        Hawk.put("home_rec", 1);
        // backup() returns the archive file it wrote, with one entry for the database and one for
        // the settings.
        try (ZipFile zip = new ZipFile(LocalBackupDialog.backup())) {
            assertNotNull(zip.getEntry("sqlite"));
            JSONObject hawk = new JSONObject(new String(zip.getInputStream(zip.getEntry("hawk")).readAllBytes(), "UTF-8"));
            assertTrue(hawk.getString("home_rec").endsWith("@1"));
        }
    }

    @Test
    public void restoreReplacesTheOpenDatabase() throws Exception {
        addRecord();
        File archive = LocalBackupDialog.backup();
        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        // Kept to check that restore closes this instance and that the next buildDatabase opens a
        // different one holding the restored record.
        AppDataBase open = ModeDispatcher.buildDatabase();
        LocalBackupDialog.restore(archive);
        assertFalse(open.isOpen());
        assertNotSame(open, ModeDispatcher.buildDatabase());
        assertTrue(recordThere());
    }

    @Test
    public void aDatabaseCopyThatFailsIsReportedAndClosesItsStream() {
        // An array so the anonymous stream can set the flag; it records whether replaceDatabase
        // closed the stream after the read failed.
        boolean[] closed = {false};
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("storage full");
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertThrows(IOException.class, () -> ModeDispatcher.replaceDatabase(failing));
        assertTrue(closed[0]);
    }

    @Test
    public void aBrokenArchiveLeavesTheDatabaseAndSaysSo() throws Exception {
        addRecord();
        // An empty file named .zip shows up in the dialog's list as a backup but is not a readable
        // archive.
        new File(LocalBackupDialog.folder(), "bad.zip").createNewFile();
        settings().findViewById(R.id.llBackup).performClick();
        LocalBackupDialog dialog = (LocalBackupDialog) ShadowDialog.getLatestDialog();
        // Calls the item listener directly, so no layout is needed to pick the first (and only)
        // row.
        dialog.adapter.getOnItemClickListener().onItemClick(dialog.adapter, null, 0);
        assertTrue(recordThere());
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_bkup_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webDavBackupUploadsBothPartsAndRestoresThem() throws Exception {
        String dav = startDav();
        addRecord();
        Hawk.put("home_rec", 1);
        // Backups go into a TVBox folder under the given address, one file for the database and
        // one for the settings.
        BackupHost host = openDav(dav + "/dav");
        runDav(host, R.id.btnBackup);
        assertEquals("WebDav备份完成！", ShadowToast.getTextOfLatestToast());
        assertNotNull(files.get("/dav/TVBox/sqlite"));
        assertTrue(new String(files.get("/dav/TVBox/hawk"), "UTF-8").contains("home_rec"));

        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        Hawk.put("home_rec", 0);
        // Restore on the same dialog reads both parts back from the server.
        runDav(host, R.id.btnRestore);
        assertTrue(recordThere());
        assertEquals(1, (int) Hawk.get("home_rec", 0));
    }

    @Test
    public void aWrongWebDavAddressShowsTheError() throws Exception {
        String dav = startDav();
        // /nowhere/ lies outside /dav/, so every request gets 404 and nothing is stored.
        runDav(openDav(dav + "/nowhere/"), R.id.btnBackup);
        assertEquals("WebDav备份出现一点问题", ShadowToast.getTextOfLatestToast());
        assertTrue(files.isEmpty());
        // The /dav/ folder answers PROPFIND but holds no backup files after the failed upload, so
        // restore reports that none exists.
        BackupHost host = openDav(dav + "/dav/");
        runDav(host, R.id.btnRestore);
        assertEquals("WebDav上没有备份", ShadowToast.getTextOfLatestToast());
    }
}
