// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, not served): a plain view
// that keeps the danmaku comments it is given and whether the danmaku layer is shown; it draws no
// comments. Its draw handler (unnamed.DanmakuDrawHandler) shows and hides the layer.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DanmakuDrawHandler;
import unnamed.DanmakuItem;
import unnamed.DanmakuShownListener;
import unnamed.DanmakuViewApi;
import unnamed.TaskRunnable;

public class DanmakuView extends View implements DanmakuViewApi {

    /** The draw handler; null until prepare() and after release(). */
    public DanmakuDrawHandler 免免;
    /** The same handler as a plain Handler, for the resume retries. */
    public Handler handler;
    /** Whether the danmaku layer is shown. */
    public boolean 完付宝勿购盒 = true;
    /** Set when the layer was cleared and nothing is to be drawn until it is shown again. */
    public boolean 切完切购全;
    /** Retries of the pending resume, counted by the resume task. */
    public int mResumeTryCount;

    private final List<DanmakuItem> danmakus = new ArrayList<>();
    private DanmakuShownListener shownListener;
    private boolean paused = true;
    private long currentTimeMs;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** True when the view itself is attached and visible up its parents (danmaku state aside). */
    public static boolean 切购免切买免全勿(DanmakuView view) {
        return view.isViewShown();
    }

    private boolean isViewShown() {
        return super.isShown();
    }

    /** Whether the danmaku layer is shown. */
    @Override
    public boolean isShown() {
        // DanmakuFlameMaster also requires the view itself to be shown here; this stub returns
        // only the layer flag.
        return 完付宝勿购盒;
    }

    @Override
    public void setOnDanmakuShownListener(DanmakuShownListener listener) {
        this.shownListener = listener;
    }

    /** Creates the draw handler on the main thread. */
    public void prepare() {
        if (免免 == null) {
            免免 = new DanmakuDrawHandler(Looper.getMainLooper(), this);
            handler = 免免;
        }
    }

    public boolean isPrepared() {
        return 免免 != null;
    }

    public void start() {
        start(currentTimeMs);
    }

    public void start(long positionMs) {
        prepare();
        currentTimeMs = positionMs;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Resumes once the view is on screen; the resume task retries a few times until then. */
    public void resume() {
        if (handler != null) {
            mResumeTryCount = 0;
            handler.post(new TaskRunnable(this, 8));
        }
        paused = false;
    }

    /** Moves to the time: comments at or before it count as shown, later ones as not yet shown. */
    public void seekTo(Long positionMs) {
        currentTimeMs = positionMs == null ? 0L : positionMs;
        synchronized (danmakus) {
            for (DanmakuItem item : danmakus) {
                item.shown = item.timeMs <= currentTimeMs;
            }
        }
    }

    public long getCurrentTime() {
        return currentTimeMs;
    }

    /** Keeps the comment, in time order; one already due is reported as shown. */
    public void addDanmaku(DanmakuItem item) {
        synchronized (danmakus) {
            int index = danmakus.size();
            while (index > 0 && danmakus.get(index - 1).timeMs > item.timeMs) {
                index--;
            }
            danmakus.add(index, item);
        }
        if (!paused && item.timeMs <= currentTimeMs && !item.shown) {
            item.shown = true;
            if (shownListener != null) {
                shownListener.onDanmakuShown(item);
            }
        }
    }

    public boolean removeDanmaku(DanmakuItem item) {
        synchronized (danmakus) {
            return danmakus.remove(item);
        }
    }

    public List<DanmakuItem> getDanmakus() {
        synchronized (danmakus) {
            return Collections.unmodifiableList(new ArrayList<>(danmakus));
        }
    }

    public void removeAllDanmakus() {
        synchronized (danmakus) {
            danmakus.clear();
        }
        切完切购全 = true;
    }

    public void show() {
        完付宝勿购盒 = true;
        切完切购全 = false;
        if (免免 != null && !免免.danmakusVisible) {
            免免.danmakusVisible = true;
            免免.removeMessages(DanmakuDrawHandler.SHOW_DANMAKUS);
            免免.removeMessages(DanmakuDrawHandler.HIDE_DANMAKUS);
            免免.obtainMessage(DanmakuDrawHandler.SHOW_DANMAKUS, null).sendToTarget();
        }
    }

    public void hide() {
        完付宝勿购盒 = false;
        if (免免 != null) {
            免免.hideDanmakus();
        }
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        免免 = null;
        handler = null;
        paused = true;
        synchronized (danmakus) {
            danmakus.clear();
        }
    }
}
