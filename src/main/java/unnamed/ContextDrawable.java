package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.IJKCode;

/**
 * Player engine made by DrawableProvider; it carries the selected IJK option group.
 */
public class ContextDrawable extends CustomDrawable {
    public IJKCode ijkCode;

    public ContextDrawable(Context context) {
        super(context);
    }
}
