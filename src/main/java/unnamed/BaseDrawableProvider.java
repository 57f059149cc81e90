package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Player factory for the video view: createPlayer hands out createDrawable's engine.
 */
public abstract class BaseDrawableProvider extends PlayerFactory<CustomDrawable> {

    public abstract CustomDrawable createDrawable(Context context);

    @Override
    public CustomDrawable createPlayer(Context context) {
        return createDrawable(context);
    }
}
