package unnamed;

/**
 * Names the danmaku setting that changed, passed to the listeners of DanmakuContext.
 */
public enum DanmakuOption {
    SCROLL_SPEED_FACTOR,
    DANMAKU_STYLE,
    /**
     * The spelling is part of the constant name; renaming it changes name() and valueOf.
     */
    MAXIMUN_LINES,
    TRANSPARENCY,
    SCALE_TEXTSIZE,
    DANMAKU_MARGIN
}
