/*
 * Holds danmaku display settings and pushes each change into shared paint, dispatch and duration
 * state, then broadcasts a DanmakuOption to listeners. createDefault builds a wired instance. Most
 * setters write a fixed value only when it differs and bump a DispatchState counter. Listeners are
 * weak references, and createDefault leaves the list null, so nothing is notified until one is
 * assigned.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;

public final class DanmakuContext implements Cloneable {

    public PaintState renderer;
    public float textScale;
    public FilterRegistry filterRegistry;
    public DispatchState dispatcher;
    public boolean filtered;
    public byte mode;
    public int margin;
    public BufferConfig defaults;
    public List listeners;
    public ConfigHolder config;
    public float scale;
    public int alpha;

    /**
     * Starts with alpha 255, both scales 1.0 and margin 0; the duration config gets 3800 and 4000
     * with no callback.
     */
    public static DanmakuContext createDefault() {
        final DanmakuContext context = new DanmakuContext();

        context.alpha = (int) (255 * 1.0f);
        context.textScale = 1.0f;
        context.margin = 0;

        new ArrayList<>();

        context.scale = 1.0f;

        new ArrayList<>();

        new ArrayList<>();

        new ArrayList<>();

        context.renderer = new PaintState();
        context.dispatcher = new DispatchState();
        context.filterRegistry = new FilterRegistry();

        final ConfigHolder config = new ConfigHolder();
        config.lineCount = 0;
        config.lineIndex = 0;
        config.callback = null;
        config.scale = 1.0f;
        config.timeoutMs = 3800;
        config.maxDuration = 4000;
        context.config = config;

        context.defaults = BufferConfig.DEFAULT;
        context.mode = 0;

        return context;
    }

    /**
     * Object.clone makes a shallow copy that shares the renderer, dispatcher, registry, config and
     * listener list.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The duration measurer is recomputed only when both duration holders exist; count,
     * invalidation and the broadcast happen either way.
     */
    public final void setScale() {
        if (this.scale != 1.5f) {
            this.scale = 1.5f;

            ConfigHolder config = this.config;
            DanmakuDuration measurer = config.scrollDuration;
            if (measurer != null && config.fixedDuration != null) {
                if (measurer.factor != 1.5f) {
                    measurer.factor = 1.5f;
                    // The value follows the base duration times the factor, e.g. 200 gives 300.
                    measurer.value = (long) (measurer.baseDuration * 1.5f);
                }
                config.updateDurations();
            }

            DispatchState dispatchState = this.dispatcher;
            dispatchState.count++;
            dispatchState.invalidate();

            notifyListeners(DanmakuOption.SCROLL_SPEED_FACTOR, 1.5f);
        }
    }

    /**
     * Forces stroke-only paint and uses only the first argument as width, so an empty array
     * throws; it broadcasts every time.
     */
    public final void setStrokeWidth(float... values) {
        PaintState renderer = this.renderer;
        renderer.state.fill = false;
        renderer.state.stroke = true;
        renderer.state.shadow = false;

        float width = values[0];
        renderer.state.paint.setStrokeWidth(width);
        renderer.state.strokeWidth = width;

        notifyListeners(DanmakuOption.DANMAKU_STYLE, 2, values);
    }

    /**
     * A reference whose ListenerEntry has been collected is skipped.
     */
    public final void notifyListeners(DanmakuOption danmakuOption, Object... value) {
        if (this.listeners != null) {
            for (Object listener : this.listeners) {
                Object entry = ((WeakReference) listener).get();
                if (entry != null)
                    ((ListenerEntry) entry).dispatcher.dispatch(this, danmakuOption, value);
            }
        }
    }

    /**
     * The filter under key 1018_Filter is created once and then reused; filters must be a
     * SortedMap or the cast fails.
     */
    public final void applyFilters(HashMap maxLinesMap) {
        this.filtered = true;

        FilterRegistry filterHolder = this.filterRegistry;
        DanmakuFilter filter = (DanmakuFilter) ((SortedMap) filterHolder.filters).get("1018_Filter");
        if (filter == null) {
            filter = filterHolder.createFilter("1018_Filter", false);
        }

        filter.apply(maxLinesMap);

        this.dispatcher.version++;

        notifyListeners(DanmakuOption.MAXIMUN_LINES, maxLinesMap);
    }

    public final void setTransparency(float transparency) {
        // Truncates, e.g. 0.5 gives 127 from 127.5; listeners get the fraction, not this integer.
        int newAlpha = (int) (255 * transparency);
        if (newAlpha != this.alpha) {
            this.alpha = newAlpha;
            this.renderer.state.alphaEnabled = newAlpha != 255;
            this.renderer.state.alpha = newAlpha;
            notifyListeners(DanmakuOption.TRANSPARENCY, transparency);
        }
    }

    public final void setTextSize() {
        if (this.textScale != 0.8f) {
            this.textScale = 0.8f;

            PaintState paintState = this.renderer;
            GlobalCache cache = paintState.cache;
            // Throws if the cache is null, before the static entries, shared by all GlobalCache
            // users, are cleared.
            cache.getClass();
            GlobalCache.entries.clear();

            PaintState paintState2 = this.renderer;
            paintState2.state.pending.clear();

            PaintState paintState3 = this.renderer;
            paintState3.state.dirty = true;
            paintState3.state.scaleValue = 0.8f;

            DispatchState dispatchState = this.dispatcher;
            dispatchState.count++;
            dispatchState.invalidate();

            notifyListeners(DanmakuOption.SCALE_TEXTSIZE, 0.8f);
        }
    }

    public final void setMargin() {
        if (this.margin != 8) {
            this.margin = 8;

            PaintState paintState = this.renderer;
            paintState.state.margin = 8;

            DispatchState dispatchState = this.dispatcher;
            // Unlike setScale and setTextSize, this bumps version rather than count.
            dispatchState.version++;
            dispatchState.invalidate();

            notifyListeners(DanmakuOption.DANMAKU_MARGIN, 8);
        }
    }
}
