/*
 * Tests DriveActivity's three drive kinds against files in a temporary folder and an in-process
 * HttpServer that acts as a WebDAV share and an Alist API. A drive is added by a folder pick, a
 * stored record or a dialog, then opened from the drive list. click() browses it by entry name,
 * and a played file shows up as a started PlayActivity whose url extra played() returns. names()
 * renders the listing as a string so waitFor() can poll it while loading finishes. Drives live in
 * the app database, so stop() deletes every one after each test.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AndroidCompatUtils;
import unnamed.DriveType;
import unnamed.FolderPickListener;
import unnamed.ModeDispatcher;
import unnamed.StorageDrive;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;
    /**
     * Body of each Alist list call, in arrival order, so the test can check the path and password
     * sent.
     */
    private final List<String> alistPaths = new ArrayList<>();

    /**
     * A Depth-1 PROPFIND answer for /dav/ with three entries: the folder itself, a subfolder whose
     * name holds an encoded space, and one file with a modification date.
     */
    private static final String DAV = "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">"
            + "<d:response><d:href>/dav/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"
            + "<d:response><d:href>/dav/My%20Films/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"
            + "<d:response><d:href>/dav/clip.mp4</d:href><d:propstat><d:prop><d:resourcetype/>"
            + "<d:getlastmodified>Mon, 01 Jan 2024 00:00:00 GMT</d:getlastmodified></d:prop></d:propstat></d:response></d:multistatus>";

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/dav/", ex -> {
            // Only PROPFIND with Depth 1 and exactly this Basic header succeeds. Anything else,
            // such as the drive stored with the wrong password, gets 401 with no body.
            boolean ok = "Basic dTpw".equals(ex.getRequestHeaders().getFirst("Authorization"))
                    && "PROPFIND".equals(ex.getRequestMethod()) && "1".equals(ex.getRequestHeaders().getFirst("Depth"));
            // For the subfolder the same answer is rewritten under its path, so its entries become
            // itself, a nested My Films folder and ep.mp4.
            String dav = ex.getRequestURI().getRawPath().equals("/dav/My%20Films/")
                    ? DAV.replace("/dav/", "/dav/My%20Films/").replace("clip", "ep") : DAV;
            reply(ex, ok ? 207 : 401, ok ? dav : "");
        });
        // The test later expects a drive added against this server to be stored with version 3.
        server.createContext("/api/public/settings", ex -> reply(ex, 200, "{\"code\":200,\"data\":{\"version\":\"v3.9.0\"}}"));
        server.createContext("/api/fs/list", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            alistPaths.add(body);
            // The \/ escape is undone first so the /Show path matches however the JSON was
            // written. That folder holds ep1.mp4; every other path lists a text file and the Show
            // folder.
            reply(ex, 200, body.replace("\\/", "/").contains("\"/Show\"")
                    ? "{\"code\":200,\"data\":{\"content\":[{\"name\":\"ep1.mp4\",\"is_dir\":false}]}}"
                    : "{\"code\":200,\"data\":{\"content\":[{\"name\":\"notes.txt\",\"is_dir\":false},{\"name\":\"Show\",\"is_dir\":true}]}}");
        });
        // Every file lookup answers with a raw URL on this server.
        server.createContext("/api/fs/get", ex -> reply(ex, 200, "{\"code\":200,\"data\":{\"raw_url\":\"" + base + "/raw/ep1.mp4\"}}"));
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // Deletes every stored drive so the next test starts with none.
        for (StorageDrive data : ModeDispatcher.buildDatabase().getStorageDriveDao().getAll()) {
            ModeDispatcher.buildDatabase().getStorageDriveDao().delete(data.id);
        }
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // HttpServer reads a length of -1 as no body, while 0 would mean a chunked body, so empty
        // replies send -1.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 800 rounds of 25 ms, about 20 s, idling the main looper each time so posted
        // results are applied.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static String names(DriveActivity activity) {
        StringBuilder out = new StringBuilder();
        for (DriveFolderFile file : activity.adapter.getData()) {
            // The entry that is its own parentFolder is the ".." row, and folders get a trailing
            // slash, for example ".. Sub/ a.mp4 b.MKV".
            out.append(file.parentFolder == file ? ".." : file.isFile ? file.name : file.name + "/").append(' ');
        }
        return out.toString().trim();
    }

    private static void click(DriveActivity activity, String name) {
        List<DriveFolderFile> data = activity.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).name)) {
                // Rows are clicked through the adapter's listener by position, without any view.
                activity.adapter.listener.onItemClick(i, null);
                return;
            }
        }
        // The error names the current listing so a missing entry is easy to spot.
        throw new AssertionError(name + " not in " + names(activity));
    }

    private static String played(DriveActivity activity) throws InterruptedException {
        // Playback may start only after background work, so the test waits until an activity has
        // been started before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    @Test
    public void localFolderListsOpensSubFolderPlaysAndDeletes() throws Exception {
        File root = tmp.newFolder("media");
        new File(root, "Sub").mkdir();
        new File(root, "Sub/c.mp4").createNewFile();
        new File(root, "b.MKV").createNewFile();
        new File(root, "a.mp4").createNewFile();
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        // Picking a folder adds it as a local drive; picking the same folder again must be refused
        // with a toast.
        new FolderPickListener(activity).onChoosePath(root.getPath(), root);
        waitFor(() -> activity.driveFiles.size() == 1);
        assertEquals(DriveType.LOCAL, activity.driveFiles.get(0).getDriveType());
        new FolderPickListener(activity).onChoosePath(root.getPath(), root);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已被添加"));

        click(activity, root.getAbsolutePath());
        // Sub comes first. b.MKV was created before a.mp4 yet is listed after it, and its
        // upper-case extension is still shown.
        waitFor(() -> names(activity).equals(".. Sub/ a.mp4 b.MKV"));
        click(activity, "Sub");
        waitFor(() -> names(activity).equals(".. c.mp4"));
        click(activity, "c.mp4");
        // A local file plays from its absolute path.
        assertEquals(root.getAbsolutePath() + "/Sub/c.mp4", played(activity));

        // Row 0 is "..". From Sub it leads back to the root folder, and from the root it leaves
        // the drive, so drive becomes null and the drive list returns.
        activity.adapter.listener.onItemClick(0, null);
        waitFor(() -> names(activity).equals(".. Sub/ a.mp4 b.MKV"));
        activity.adapter.listener.onItemClick(0, null);
        waitFor(() -> activity.adapter.getData().size() == 1 && activity.drive == null);
        // After the remove button, clicking the drive deletes it from both the list and the
        // database.
        activity.findViewById(R.id.btnRemoveServer).performClick();
        activity.adapter.listener.onItemClick(0, null);
        waitFor(() -> activity.adapter.getData().isEmpty());
        assertTrue(ModeDispatcher.buildDatabase().getStorageDriveDao().getAll().isEmpty());
    }

    @Test
    public void webDavDriveListsFolderWithCredentialsAndWrongPasswordShowsError() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("url", base + "/dav");
        config.addProperty("username", "u");
        config.addProperty("password", "wrong");
        // The drive is stored with a wrong password, so opening it lists only ".." and shows a
        // toast with the 401 status.
        AndroidCompatUtils.saveStorageDrive("bad", DriveType.WEBDAV, config);
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        waitFor(() -> activity.driveFiles.size() == 1);
        click(activity, "bad");
        waitFor(() -> activity.drive != null && activity.drive.currentFolder != null
                && activity.drive.currentFolder.getChildren() != null && names(activity).equals(".."));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
        activity.onBackPressed();

        // The edit dialog for the existing drive sets the password to p, and the stored config
        // must contain it before the drive is opened again.
        new unnamed.DriveDialog(activity, activity.driveFiles.get(0).getDriveData()).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("p");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> activity.driveFiles.size() == 1 && activity.driveFiles.get(0).getConfig().toString().contains("\"p\""));
        click(activity, "bad");
        // The folder's own /dav/ entry is not listed, and the encoded space is shown decoded.
        waitFor(() -> names(activity).equals(".. My Films/ clip.mp4"));
        click(activity, "clip.mp4");
        // A WebDAV file plays from its address on the server.
        assertEquals(base + "/dav/clip.mp4", played(activity));
        // A folder name with a space is asked for encoded; the folder's own entry is left out
        click(activity, "My Films");
        waitFor(() -> names(activity).equals(".. My Films/ ep.mp4"));
    }

    @Test
    public void alistDriveAddedByDialogListsFolderAndPlaysRawUrl() throws Exception {
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        // A null drive opens the dialog for adding a new drive.
        new unnamed.DriveFolderDialog(activity, null).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Alist");
        ((EditText) dialog.findViewById(R.id.etUrl)).setText(base + "/");
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("pw");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> activity.driveFiles.size() == 1);
        // The drive is stored with version 3 against a server that reports v3.9.0.
        assertEquals(3, activity.driveFiles.get(0).version);
        click(activity, "Alist");
        waitFor(() -> names(activity).equals(".. Show/ notes.txt"));
        JsonObject sent = JsonParser.parseString(alistPaths.get(0)).getAsJsonObject();
        // The first listing asks for the root path and sends the password typed into the dialog.
        assertEquals("/", sent.get("path").getAsString());
        assertEquals("pw", sent.get("password").getAsString());
        click(activity, "Show");
        waitFor(() -> names(activity).equals(".. ep1.mp4"));
        click(activity, "ep1.mp4");
        // An Alist file plays from the raw URL that the get call returned.
        assertEquals(base + "/raw/ep1.mp4", played(activity));
    }
}
