package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * Holds a target with its menu. For the storage drive screen the target is the DriveActivity,
 * and postFolderLoaded hands a loaded folder back to it on the main thread. For a menu panel the
 * target is the panel's feature id and menu the panel's menu.
 */
public class ItemHolder {
    /**
     * Main-looper handler, used only when the activity has no handler of its own.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public Object target;
    public MenuBuilderImpl menu;

    public ItemHolder(Object target) {
        this.target = target;
    }

    public ItemHolder(Object target, MenuBuilderImpl menu) {
        this.target = target;
        this.menu = menu;
    }

    /**
     * fromCache is true when the folder was listed before, so the screen can keep its place.
     */
    public void postFolderLoaded(final boolean fromCache) {
        // Valid only for the drive-screen form; with a menu-panel target this cast throws
        // ClassCastException.
        final DriveActivity activity = (DriveActivity) target;
        // The activity's own handler wins; MAIN is used only when that is null.
        Handler handler = activity.handler != null ? activity.handler : MAIN;
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.showCurrentFolder(fromCache);
            }
        });
    }
}
