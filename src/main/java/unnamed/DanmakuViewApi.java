package unnamed;

/**
 * What a danmaku view offers to its owner.
 */
public interface DanmakuViewApi {
    void setOnDanmakuShownListener(DanmakuShownListener listener);
}
