/*
 * Abstract view base that leaves the shown-listener setter of DanmakuViewApi to subclasses.
 */
package unnamed;

public abstract class BaseDanmakuView implements DanmakuViewApi {

    @Override
    public abstract void setOnDanmakuShownListener(DanmakuShownListener owner);

}
