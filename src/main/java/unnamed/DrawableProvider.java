/*
 * Factory that creates an IjkCodePlayerEngine for a given Context, handing it the IJKCode fixed at
 * construction.
 */
package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.IJKCode;

public final class DrawableProvider extends BasePlayerEngineFactory {

    public final IJKCode ijkCode;

    public DrawableProvider(IJKCode ijkCode) {
        this.ijkCode = ijkCode;
    }

    @Override
    public final PlayerEngine createEngine(Context context) {
        IjkCodePlayerEngine drawable = new IjkCodePlayerEngine(context);
        // Every engine built here gets the same IJKCode reference.
        drawable.ijkCode = ijkCode;
        return drawable;
    }

}
