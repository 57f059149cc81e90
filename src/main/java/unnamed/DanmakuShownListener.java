package unnamed;

/**
 * Told when a danmaku first appears on screen.
 */
public interface DanmakuShownListener {
    void onDanmakuShown(DanmakuItem item);
}
