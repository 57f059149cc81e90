package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.IJKCode;

/**
 * Player engine made by DrawableProvider; it carries the selected IJK option group.
 */
public class IjkCodePlayerEngine extends PlayerEngine {
    /**
     * Null until a caller assigns the selected option group.
     */
    public IJKCode ijkCode;

    public IjkCodePlayerEngine(Context context) {
        super(context);
    }
}
