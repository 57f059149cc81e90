package unnamed;

import android.app.Activity;
import android.view.View;

import com.github.tvbox.osc.bean.ApiBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * View lookups by id, and the saved live-source URLs and floating-window sizes.
 */
public final class ViewFinder {

    /** Guards ready. */
    public static final Object lock = new Object();

    public static boolean ready;

    private ViewFinder() {
    }

    /** The descendant of root with id, or null. */
    public static View findChildViewById(int id, View root) {
        // A null root gives null rather than throwing.
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Same lookup as findChildViewById; find and findViewById are the same too.
     */
    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    /** Makes url the live source and puts it first in the live URL history (at most 30). */
    public static void setLiveUrl(String url) {
        Hawk.put("live_url", url);
        ArrayList<String> history = Hawk.get("live_history", new ArrayList<String>());
        // Removing first keeps each URL once; setting a known URL moves it to the front.
        history.remove(url);
        history.add(0, url);
        // Drops the oldest entries past 30; for example 31 entries lose the last one.
        while (history.size() > 30) {
            history.remove(history.size() - 1);
        }
        Hawk.put("live_history", history);
    }

    /** Drops url from the live URL history. */
    public static void removeUrl(String url) {
        ArrayList<String> history = Hawk.get("live_history", new ArrayList<String>());
        // Writes back only when the URL was present.
        if (history.remove(url)) {
            Hawk.put("live_history", history);
        }
    }

    public static void setLiveUrl(ApiBean bean) {
        setLiveUrl(bean.getUrl());
    }

    /**
     * The subtitle text size in sp: the saved size, else 16, or 20 on screens at least 1080
     * pixels wide.
     */
    public static int getSubtitleSize(Activity activity) {
        int fallback = 16;
        // A null activity keeps the fallback at 16.
        if (activity != null && activity.getResources().getDisplayMetrics().widthPixels >= 1080) {
            fallback = 20;
        }
        // A saved size always wins over the screen-based fallback.
        return Hawk.get("subtitle_text_size", fallback);
    }

    /** Saves the floating window's size under its tag. */
    public static void updateSize(int width, int height, String tag) {
        // Keys are the tag plus a suffix; tag "vod" gives vod_float_width and vod_float_height.
        Hawk.put(tag + "_float_width", width);
        Hawk.put(tag + "_float_height", height);
    }

    /** Starts building a floating window: target is the context, secondary its FloatConfig; show() opens it. */
    public static PlayerWrapper create(android.content.Context context) {
        PlayerWrapper builder = new PlayerWrapper(context);
        builder.secondary = new com.lzf.easyfloat.data.FloatConfig();
        return builder;
    }
}
