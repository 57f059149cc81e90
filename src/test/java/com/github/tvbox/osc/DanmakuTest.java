/*
 * Checks comment overlay support from start to finish. play() writes a comment XML file beside a
 * temporary video and starts PlayActivity, whose comment layer should load the three well-formed
 * comments in time order. The iv_danmu button then toggles the layer's visibility. A second test
 * switches comments off through the settings handler, and a third runs DanmakuParser directly on
 * the same XML. Preferences persist between tests, so reset() removes danmu_open after each one.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import unnamed.AppSettingsHandler;
import unnamed.DanmakuContext;
import unnamed.DanmakuItem;
import unnamed.DanmakuParser;
import unnamed.DisplaySpec;

@RunWith(RobolectricTestRunner.class)
public class DanmakuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each p attribute starts with time in seconds, type, size and colour. Two entries are
     * malformed (a non-numeric time and a single field) and must be skipped, which leaves 1.5 s, 3
     * s and 12.5 s. The first entry is out of time order, and one text carries escaped markup.
     */
    private static final String XML = "<?xml version=\"1.0\"?><i>"
            + "<d p=\"12.5,1,25,16777215,0,0,0,0\">late</d>"
            + "<d p=\"1.5,5,25,255,0,0,0,0\">a &lt;b&gt; &amp; c</d>"
            + "<d p=\"x,1,25,0\">broken</d><d p=\"3\">short</d>"
            + "<d p=\"3,4,18,16711680\">middle</d></i>";

    @After
    public void reset() {
        Hawk.delete("danmu_open");
    }

    private PlayActivity play() throws Exception {
        // Gives every data source empty media info so the shadow player accepts the temporary
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        File video = folder.newFile("movie.mp4");
        // The intent carries only the video path, so the activity must find movie.xml from
        // movie.mp4 in the same folder.
        Files.write(new File(folder.getRoot(), "movie.xml").toPath(), XML.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("url", video.getPath());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    @Test
    public void commentsBesideTheVideoLoadAndTheButtonHidesAndShowsThem() throws Exception {
        PlayActivity activity = play();
        // Polls up to 800 × 25 ms, about 20 s, idling the main looper each round, until three
        // comments appear.
        for (int i = 0; i < 800 && activity.danmakuView.getDanmakus().size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<DanmakuItem> items = activity.danmakuView.getDanmakus();
        // The malformed entries are gone and the rest are ordered by time: 1500, 3000 (middle),
        // 12500.
        assertEquals(3, items.size());
        assertEquals(1500L, items.get(0).timeMs);
        assertEquals("middle", items.get(1).text.toString());
        assertEquals(12500L, items.get(2).timeMs);

        View button = activity.findViewById(R.id.iv_danmu);
        // The first click hides the layer as INVISIBLE rather than GONE; the second click shows it
        // again.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.danmakuView.isShown());
        assertEquals(View.INVISIBLE, activity.danmakuView.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.danmakuView.isShown());
        assertEquals(View.VISIBLE, activity.danmakuView.getVisibility());
    }

    @Test
    public void switchedOffInSettingsNoneLoadAndTheLayerStartsHidden() throws Exception {
        // Delivers a false result before the activity starts, which turns comments off for this
        // playback.
        new AppSettingsHandler(26).onResult(0, Boolean.FALSE);
        PlayActivity activity = play();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.danmakuView.isShown());
        assertTrue(activity.danmakuView.getDanmakus().isEmpty());
    }

    @Test
    public void parserReadsTimeTypeColourAndTextAndSkipsBrokenComments() {
        DanmakuParser parser = new DanmakuParser(DanmakuContext.createDefault(), XML);
        parser.setup(new DisplaySpec(1920, 1080, 2.0f));
        List<DanmakuItem> items = parser.resolve().sub(0, Long.MAX_VALUE);
        assertEquals(3, items.size());
        DanmakuItem first = items.get(0);
        assertEquals("a <b> & c", first.text.toString());
        assertEquals(5, first.type);
        // Colour 255 gains an opaque alpha byte to become 0xFF0000FF; 16711680 becomes 0xFFFF0000.
        assertEquals(0xFF0000FF, first.textColor);
        // With this display spec, size 25 comes out as 35.
        assertEquals(25 * 1.4f, first.textSize, 0.01f);
        assertEquals(0xFFFF0000, items.get(1).textColor);
        // Of the comments at 3000 ms and 12500 ms only one falls in this window, so it includes
        // just one of its ends.
        assertEquals(1, parser.resolve().sub(3000, 12500).size());
    }
}
