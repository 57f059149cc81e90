/*
 * Robolectric tests that drive the settings and home screens through clicks and check that each
 * choice lands in Hawk storage and is seen by the code that reads it. Before each test, a
 * NanoHTTPD server on a loopback port picked by the OS records every requested URI. It answers
 * /multi.json with a two-entry repo list, any .html path with an HTML page, and every other path
 * with an empty sites config. Helpers open the settings activity, click a row and return the
 * newest dialog, pick a list item, and poll until a condition holds. After each test the server
 * stops and every key in KEYS is deleted, so no stored setting leaks into the next test.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.Doh;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.Interceptor;
import unnamed.AppHolder;
import unnamed.AppUtils;
import unnamed.LocalWebServer;
import unnamed.LoggingInterceptor;
import unnamed.OkGoWrapper;
import unnamed.SourceRepository;
import unnamed.TaggedHolder;
import unnamed.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Hawk keys the tests write; tearDown deletes each one, so any new key a test stores has to be
     * added here or it survives into later tests.
     */
    static final String[] KEYS = {"api_url", "api_history", "multi_repo_url", "danmu_open", "language", "debug_open", "home_rec", "doh_json", "doh_url"};
    /**
     * URIs the server has received, in arrival order; filled on the server's threads and read by
     * polling on the test thread.
     */
    final List<String> requests = new ArrayList<>();
    NanoHTTPD server;
    String base;

    @Before
    public void setUp() throws Exception {
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                requests.add(session.getUri());
                // The base read here is the one set at the end of setUp, so the repo list points
                // back at this same server: base + "a.json" and base + "b.json".
                String body = session.getUri().equals("/multi.json")
                        ? "{\"urls\":[{\"name\":\"A\",\"url\":\"" + base + "a.json\"},{\"name\":\"B\",\"url\":\"" + base + "b.json\"}]}"
                        : session.getUri().endsWith(".html") ? "<html>busy</html>" : "{\"sites\":[]}";
                return newFixedLengthResponse(Response.Status.OK, "application/json", body);
            }
        };
        // The second argument makes the server threads daemons, so a server left running cannot
        // keep the JVM alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + server.getListeningPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
        for (String key : KEYS) {
            Hawk.delete(key);
        }
    }

    /**
     * Polls up to 800 times, 25 ms apart (about 20 s), draining the main looper each round so
     * callbacks posted by background work get to run. The final assert turns a timeout into a test
     * failure instead of a silent return.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Running the main looper lets the click's posted work show its dialog. If the click shows no
     * dialog, the dialog returned is the one shown before.
     */
    static Dialog click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The dialog must be an AppCompat AlertDialog, or the cast throws; position and id are both
     * passed as which.
     */
    static void pick(Dialog dialog, int which) {
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void enteredConfigAddressIsSavedListedAndReloadsHome() throws Exception {
        // A home screen is built first so that saving the address has a home screen to reload.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingActivity activity = open();
        Dialog dialog = click(activity, R.id.llApi);
        ((EditText) dialog.findViewById(R.id.input)).setText(base + "config.json");
        ((EditText) dialog.findViewById(R.id.inputApiName)).setText("Local");
        // Cleared so that the wait below only matches a fetch caused by submitting.
        requests.clear();
        dialog.findViewById(R.id.inputSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(base + "config.json", Hawk.get("api_url", ""));
        assertEquals(Arrays.asList(base + "config.json"), AppUtils.getApiUrls());
        assertEquals("Local", ((TextView) activity.findViewById(R.id.tvApi)).getText().toString());
        assertTrue(activity.isFinishing());
        waitFor(() -> requests.contains("/config.json"));
        home.destroy();
    }

    @Test
    public void storagePermissionButtonReportsTheResult() {
        Dialog dialog = click(open(), R.id.llApi);
        View button = dialog.findViewById(R.id.storagePermission);
        assertEquals("获取存储权限", ((TextView) button).getText().toString());
        button.performClick();
        // Advances the main looper by 31 seconds so the delayed result of the permission request
        // runs; with no permission granted, the failure toast is shown.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, the second click reports success at once and hides the
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ViewUtils.storagePermissions);
        button.performClick();
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void clearingTheCacheFromHomeEmptiesItAndSaysSo() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // A file in a cache subfolder gives the clear something to delete, and waiting for it to
        // disappear shows that the clear ran.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/x");
        file.getParentFile().mkdirs();
        file.createNewFile();
        home.get().findViewById(R.id.clearCache).performClick();
        waitFor(() -> !file.exists());
        assertEquals(home.get().getString(R.string.hm_cache_clear), ShadowToast.getTextOfLatestToast());
        home.destroy();
    }

    @Test
    public void emptyAddressIsRefused() {
        Dialog dialog = click(open(), R.id.llApi);
        ((EditText) dialog.findViewById(R.id.input)).setText("  ");
        dialog.findViewById(R.id.inputSubmit).performClick();
        assertEquals("请输入配置地址", ShadowToast.getTextOfLatestToast());
        assertEquals("", Hawk.get("api_url", ""));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void qrCodeEncodesTheLocalServerAddress() throws Exception {
        // The QR code encodes the local web server's address, so the test waits until that server
        // is alive.
        waitFor(() -> AppHolder.getInstance().server instanceof LocalWebServer && ((LocalWebServer) AppHolder.getInstance().server).isAlive());
        Dialog dialog = click(open(), R.id.llApi);
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        // The QR bitmap is read back with ZXing: its ARGB pixels go into a luminance source, are
        // binarized, and are decoded to text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        String address = AppHolder.getInstance().getServerAddress(false);
        assertEquals(address + "api.html", text);
        assertTrue(((TextView) dialog.findViewById(R.id.tvAddress)).getText().toString().endsWith(address));
        // a phone sends the address through the local server's page into the dialog
        new java.net.URL(AppHolder.getInstance().getServerAddress(true) + "action?do=api&name=Phone&url=http%3A%2F%2Fp%2F").openStream().close();
        EditText input = dialog.findViewById(R.id.input);
        waitFor(() -> input.getText().toString().equals("http://p/"));
        assertEquals("Phone", ((EditText) dialog.findViewById(R.id.inputApiName)).getText().toString());
    }

    @Test
    public void historyKeepsNewestFirstWithoutDuplicatesAndSwitchesOrRemoves() {
        // Saving a and then b gives [b, a]. Saving a again leaves the list as it was, with no
        // second a and no move to the front.
        AppUtils.saveApiUrl("http://a/");
        AppUtils.saveApiUrl("http://b/");
        AppUtils.saveApiUrl("http://a/");
        assertEquals(Arrays.asList("http://b/", "http://a/"), AppUtils.getApiUrls());
        SettingActivity activity = open();
        RecyclerView list = click(activity, R.id.tvApiHistory).findViewById(R.id.list);
        // Measuring and laying out makes the RecyclerView create its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://b/", Hawk.get("api_url", ""));
        assertEquals("http://b/", ((TextView) activity.findViewById(R.id.tvApi)).getText().toString());
        assertTrue(activity.isFinishing());
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDel).performClick();
        assertEquals(Arrays.asList("http://b/"), AppUtils.getApiUrls());
    }

    @Test
    public void multiRepoConfigImportsEveryUrlEntry() throws Exception {
        SettingActivity activity = open();
        Dialog dialog = click(activity, R.id.llApiUpload);
        ((EditText) dialog.findViewById(R.id.inputSourceUrl)).setText(base + "multi.json");
        dialog.findViewById(R.id.inputSubmit).performClick();
        TextView name = activity.findViewById(R.id.tvApi);
        // The import loads on another thread, so the test waits for the first entry's name to
        // show. Both entries are then stored in order, the first becomes the current address, and
        // the repo URL is kept under multi_repo_url.
        waitFor(() -> name.getText().toString().equals("A"));
        assertEquals(Arrays.asList(base + "a.json", base + "b.json"), AppUtils.getApiUrls());
        assertEquals(base + "a.json", Hawk.get("api_url", ""));
        assertEquals(base + "multi.json", Hawk.get("multi_repo_url", ""));
        // importing again adds nothing twice
        AppUtils.loadRemoteConfig(base + "multi.json", false);
        assertEquals(2, AppUtils.getApiUrls().size());

        // a page that is not JSON fails the import and says so
        Dialog page = click(activity, R.id.llApiUpload);
        ((EditText) page.findViewById(R.id.inputSourceUrl)).setText(base + "page.html");
        page.findViewById(R.id.inputSubmit).performClick();
        waitFor(() -> "接口访问出错，导入失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, AppUtils.getApiUrls().size());
    }

    @Test
    public void dnsRowOffersTheConfigsDohProvidersAfterTheSystemOne() {
        // Parsing a config that has one doh entry stores a list in doh_json with the System
        // provider first and the config's provider after it, so that provider is at index 1.
        SourceRepository.get().parseJson(base + "c.json", "{\"sites\":[],\"doh\":[{\"name\":\"Local\","
                + "\"url\":\"https://127.0.0.1:1/dns-query\",\"ips\":[\"127.0.0.1\"]}]}");
        List<Doh> dohs = Hawk.get("doh_json");
        assertEquals("System", dohs.get(0).getName());
        assertEquals(Arrays.asList("127.0.0.1"), dohs.get(1).getIps());
        SettingActivity activity = open();
        // Picking position 1 selects the config's provider: its name shows in the DNS row and its
        // URL is the selected DoH.
        pick(click(activity, R.id.llDns), 1);
        assertEquals("Local", ((TextView) activity.findViewById(R.id.tvDns)).getText().toString());
        assertEquals("https://127.0.0.1:1/dns-query", TaggedHolder.getSelectedDoh().getUrl());
    }

    @Test
    public void eachSettingIsSavedAndReadWhereItIsUsed() {
        SettingActivity activity = open();
        Dialog player = click(activity, R.id.llPlayerSettings);
        RecyclerView danmu = player.findViewById(R.id.tvDanmu);
        danmu.measure(0, 0);
        danmu.layout(0, 0, 800, 800);
        // Position 1 of the danmu options turns danmu off and stores false under danmu_open.
        danmu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(Hawk.get("danmu_open", true));
        // the player dialog of a new screen shows the stored choice
        RecyclerView again = click(open(), R.id.llPlayerSettings).findViewById(R.id.tvDanmu);
        // A fresh settings screen builds its option adapter with index 1 already selected, read
        // back from storage.
        assertEquals(1, ((unnamed.OptionAdapter) again.getAdapter()).selected);

        // Position 0 of the home recommendation list stores 0 under home_rec and changes the row's
        // text.
        pick(click(activity, R.id.llHomeRec), 0);
        assertEquals(0, (int) Hawk.get("home_rec", 1));
        assertEquals("关闭", ((TextView) activity.findViewById(R.id.tvHomeRec)).getText().toString());

        // LocalTask changes the JVM-wide default locale. Saving the default first and restoring it
        // afterwards keeps the change from leaking into later tests.
        Locale before = Locale.getDefault();
        pick(click(activity, R.id.llLocale), 1);
        new LocalTask().create(RuntimeEnvironment.getApplication());
        assertEquals("", Locale.getDefault().getLanguage());
        Locale.setDefault(before);

        // Position 1 stores debug_open as true. Rebuilding through OkGoTask then gives the shared
        // HTTP client a LoggingInterceptor at INFO level, which the loop looks for.
        pick(click(activity, R.id.llDebug), 1);
        assertTrue(Hawk.get("debug_open", false));
        new OkGoTask().create(RuntimeEnvironment.getApplication());
        boolean logging = false;
        for (Interceptor i : OkGoWrapper.getInstance(RuntimeEnvironment.getApplication()).okHttpClient.interceptors()) {
            logging |= i instanceof LoggingInterceptor && ((LoggingInterceptor) i).colorLevel == Level.INFO;
        }
        assertTrue(logging);
        // Deleting the key and running OkGoTask again rebuilds the shared client from the default
        // setting for later tests.
        Hawk.delete("debug_open");
        new OkGoTask().create(RuntimeEnvironment.getApplication());
    }
}
