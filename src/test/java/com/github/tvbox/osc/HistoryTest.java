/*
 * Tests the watch history and favourites screens against the app database and cache. History
 * records are written straight into the record table or saved as VodInfo, and favourites are
 * inserted by raw SQL. The tests check newest-first order, opening a detail page, deletion in edit
 * mode with its cache entries and event, clearing after a confirm dialog, and how home_num caps
 * the kept history. The test object subscribes to EventBus only around the click whose event it
 * counts. empty() runs before and after each test so rows and the home_num setting never carry
 * over.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidCompatUtils;
import unnamed.CacheHelper;
import unnamed.IntPayload;
import unnamed.ModeDispatcher;
import unnamed.VodCollect;
import unnamed.VodRecord;
import unnamed.VodRecordDao;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Action ids of every IntPayload received while this object is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(IntPayload event) {
        events.add(event.actionId);
    }

    @Before
    @After
    public void empty() {
        // Trimming to 0 is used to empty the history table.
        ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
        ModeDispatcher.buildDatabase().getWritableDatabase().db.execSQL("delete from vodCollect");
        Hawk.delete("home_num");
    }

    private static VodInfo vod(String id, String name) {
        VodInfo info = new VodInfo();
        info.id = id;
        info.name = name;
        info.sourceKey = "src";
        return info;
    }

    private static void record(String id, String name, long time) {
        VodRecord record = new VodRecord();
        record.sourceKey = "src";
        record.vodId = id;
        record.vodTitle = name;
        record.updateTime = time;
        // Only id and name go into the stored JSON, which is enough for the lists to show the
        // name.
        record.dataJson = "{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}";
        ModeDispatcher.buildDatabase().getVodRecordDao().insert(record);
    }

    private static void collect(String id, String name) {
        // Bound arguments fill each column, and pic is left empty.
        ModeDispatcher.buildDatabase().getWritableDatabase().db.execSQL(
                "insert into vodCollect (vodId, updateTime, sourceKey, name, pic, vodTitle) values (?,?,?,?,?,?)",
                new Object[]{id, System.currentTimeMillis(), "src", name, "", name});
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // History lists hold VodInfo and the favourites list holds VodCollect.
            names.add(item instanceof VodInfo ? ((VodInfo) item).name : ((VodCollect) item).name);
        }
        return names;
    }

    private static void clickRow(RecyclerView grid, int position) {
        // Measuring and laying out at 1920 × 1080 makes the grid create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(1920, 1080);
        grid.layout(0, 0, 1920, 1080);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the confirm button of the dialog the clear-all button opened. */
    private static void confirmClear(android.app.Activity activity) {
        activity.findViewById(R.id.tvClear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.rightBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsRecordsNewestFirstAndOpensTheDetail() {
        AndroidCompatUtils.saveVodInfo("src", vod("1", "First"));
        // Second is stamped 1 s after now, so it is newer than First and comes first.
        record("2", "Second", System.currentTimeMillis() + 1000);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(List.of("Second", "First"), names(activity.adapter.getData()));

        // Row 1 is First, and the detail intent carries its id, source key and title.
        clickRow(activity.findViewById(R.id.mGridView), 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
        assertEquals("src", opened.getStringExtra("sourceKey"));
        assertEquals("First", opened.getStringExtra("title"));
    }

    @Test
    public void editModeClickDeletesTheRecordAndItsCachedProgressOnly() {
        record("1", "Keep", 1000);
        record("2", "Gone", 2000);
        // These cache keys hold the title, so Gone's progress and subtitle entries must go while
        // Keep's progress stays.
        CacheHelper.put("progress#Gone#1", "300");
        CacheHelper.put("subtitle#Gone#1", "a.srt");
        CacheHelper.put("progress#Keep#1", "100");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Puts the list into delete mode, so the next row click deletes instead of opening.
        activity.findViewById(R.id.tvDel).performClick();
        // Registered only around the click so that only events from this deletion are counted.
        EventBus.getDefault().register(this);
        try {
            // Row 0 is Gone, the newer record at 2000.
            clickRow(activity.findViewById(R.id.mGridView), 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The deletion posts exactly one event, with action id 1.
        assertEquals(List.of(1), events);
        assertEquals(List.of("Keep"), names(activity.adapter.getData()));
        VodRecordDao dao = ModeDispatcher.buildDatabase().getVodRecordDao();
        assertNull(dao.getVodRecord("src", "2"));
        assertNotNull(dao.getVodRecord("src", "1"));
        assertNull(CacheHelper.get("progress#Gone#1"));
        assertNull(CacheHelper.get("subtitle#Gone#1"));
        assertEquals("100", CacheHelper.get("progress#Keep#1"));
        // In delete mode no detail page is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        CacheHelper.delete("progress#Keep#");
    }

    @Test
    public void clearAllAsksFirstThenEmptiesTheHistory() {
        record("1", "One", 1000);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        activity.findViewById(R.id.tvClear).performClick();
        // The left button closes the dialog without clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        assertEquals(1, activity.adapter.getData().size());

        confirmClear(activity);
        assertEquals(0, activity.adapter.getData().size());
        assertEquals(0, AndroidCompatUtils.getHomeRecords(100).size());
    }

    @Test
    public void homeNumBoundsTheKeptRecordsToTheNewest() {
        for (int i = 0; i < 25; i++) {
            record(String.valueOf(i), "v" + i, 1000 + i);
        }
        // With home_num 0, reading the home list keeps 20 records: v24 down to v5. The table
        // itself is trimmed, so record 4 is gone.
        Hawk.put("home_num", 0);
        List<?> kept = AndroidCompatUtils.getHomeRecords(100);
        assertEquals(20, kept.size());
        assertEquals("v24", ((VodInfo) kept.get(0)).name);
        assertEquals("v5", ((VodInfo) kept.get(19)).name);
        assertNull(ModeDispatcher.buildDatabase().getVodRecordDao().getVodRecord("src", "4"));
        // an index outside the table falls back to the first limit
        Hawk.put("home_num", 9);
        // After one more record the count is still 20, the same limit as index 0.
        record("x", "vx", 5000);
        assertEquals(20, AndroidCompatUtils.getHomeRecords(100).size());
    }

    @Test
    public void favouritesListOpenDeleteOneAndClearAll() {
        collect("1", "Fav1");
        collect("2", "Fav2");
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(2, activity.adapter.getData().size());
        RecyclerView grid = activity.findViewById(R.id.mGridView);
        clickRow(grid, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // Remembers which favourite row 0 held so its deletion can be checked below.
        String first = opened.getStringExtra("id");

        activity.findViewById(R.id.tvDel).performClick();
        clickRow(grid, 0);
        assertEquals(1, activity.adapter.getData().size());
        // After the delete-mode click, the favourite opened earlier can no longer be found.
        assertNull(AndroidCompatUtils.findVodCollect("src", first, "none"));

        confirmClear(activity);
        assertEquals(0, activity.adapter.getData().size());
        // A freshly started activity also lists nothing, so the clear reached the database.
        assertEquals(0, Robolectric.buildActivity(CollectActivity.class).setup().get().adapter.getData().size());
    }
}
