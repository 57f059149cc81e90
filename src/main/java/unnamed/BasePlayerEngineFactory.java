package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Player factory for the video view: createPlayer hands out createEngine's engine.
 */
public abstract class BasePlayerEngineFactory extends PlayerFactory<PlayerEngine> {

    public abstract PlayerEngine createEngine(Context context);

    @Override
    public PlayerEngine createPlayer(Context context) {
        // Returns whatever createEngine returns, with no caching here.
        return createEngine(context);
    }
}
