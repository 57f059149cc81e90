/*
 * Runs one of many small deferred actions. It picks the branch by the int type given at
 * construction and casts the stored target to the class that branch expects, so a mismatched pair
 * fails with a ClassCastException when run. Most branches make one call on the target, such as
 * finishing an activity, releasing a player, rebuilding a menu or requesting a layout. Type 5 runs
 * a sync target and routes its outcome to a callback. Any type outside 0 to 15 backs up a database
 * file and two preference stores to a WebDav server.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch that run takes; values 0 to 15 have their own case, and every other value
     * runs the WebDav backup.
     */
    public final int type;
    /**
     * Cast in run to the class the chosen branch expects; the backup branch treats it as the File
     * to upload.
     */
    public final Object target;

    public ActionRunnable(TargetHolder targetHolder, ResultSink resultSink) {
        // This constructor always builds a type 4 action on the holder.
        this.type = 4;
        this.target = targetHolder;
    }

    public ActionRunnable(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            // Finishes the play activity before clearing the cache.
            case 0: {
                ((PlayActivity) ((ActivityContainer) this.target).activity).finish();
                CacheHelper.clearCache();
                return;
            }
            // Cases 1 and 3 do the same thing: they release the player held by the activity's
            // controller.
            case 1: {
                ((PlayActivity) ((PlayActivityDelegate) this.target).activity).controller.player.release();
                return;
            }
            case 2: {
                ((PlayerHandler) this.target).player.release();
                return;
            }
            case 3: {
                ((PlayActivity) ((PlayActivityDelegate) this.target).activity).controller.player.release();
                return;
            }
            case 4: {
                ResultListener listener = ((TargetHolder) this.target).listener;
                if (listener != null) {
                    listener.getClass();
                }
                return;
            }
            case 5: {
                SyncTarget syncTarget = (SyncTarget) this.target;
                // Fails fast when no callback has been set.
                syncTarget.callback.getClass();
                // Any Throwable from execute, Errors included, goes to the callback as an
                // ParseRequestItem and skips onSyncSuccess. Success is reported only after execute
                // returns.
                try {
                    syncTarget.execute();
                } catch (Throwable e) {
                    ParseRequestItem error = ParseRequestItem.create(syncTarget.request, null, e);
                    syncTarget.callback.onError(error);
                    return;
                }
                syncTarget.onSyncSuccess();
                return;
            }
            case 6: {
                CompletionTask task = (CompletionTask) this.target;
                // Hands the task back to its own host for completion.
                task.host.completionTask(task);
                return;
            }
            case 7: {
                ((SettingActivity) this.target).mUrl = "";
                return;
            }
            case 8: {
                ((StaggeredGridLayoutManager) this.target).切完购买();
                return;
            }
            case 9: {
                ((PlayerHost) this.target).update();
                return;
            }
            case 10: {
                ((PlayerHost) this.target).update();
                return;
            }
            case 11: {
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            case 12: {
                // The menu is rebuilt from scratch through the window callback, with item-change
                // dispatch paused so that clearing and refilling are not reported item by item.
                Window.Callback callback = ((MenuHost) this.target).callback;
                Menu menu = ((MenuHost) this.target).getMenu();
                MenuBuilderImpl menuBuilder = menu instanceof MenuBuilderImpl ? ((MenuBuilderImpl) menu) : null;
                if(menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }

                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returns true; if either
                    // returns false, the menu is cleared again so no half-built items remain.
                    if(!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    // Placed in finally so dispatch resumes even when the callback throws.
                    if(menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }

                return;
            }
            case 13: {
                ((PagerHost) this.target).selectPage(0);
                return;
            }
            case 14: {
                ((ViewPager) this.target).setScrollState(0);
                ((ViewPager) this.target).付全付免免();
                return;
            }
            case 15: {
                RecyclerView recyclerView = ((VirtualLayoutManager) this.target).免免;
                // With no RecyclerView attached there is nothing to lay out.
                if(recyclerView == null) {
                    return;
                }

                recyclerView.requestLayout();
                return;
            }
            default: {
                // Sardine calls block on network I/O, so this branch must run off the Android main
                // thread, where network calls are rejected.
                ToastUtils.showToastText("备份数据上传中...");
                String syncConfig = (String) Hawk.get("webdav_sync");
                // Without a stored WebDav config, the backup stops after showing the toast.
                if(syncConfig == null) {
                    ToastUtils.showToast("请先配置WebDav");
                    return;
                }

                try {
                    // The config is JSON holding url, username and password strings; malformed
                    // JSON or a missing key throws and lands in the catch below, which shows the
                    // failure toast.
                    JsonObject config = JsonParser.parseString(syncConfig).getAsJsonObject();
                    String url = config.get("url").getAsString();
                    String username = config.get("username").getAsString();
                    String password = config.get("password").getAsString();
                    // The app name is appended as a folder, so a configured url ending in a slash,
                    // say base/, becomes base/<app name>/; without a trailing slash the two run
                    // together.
                    url = url + App.instance.getResources().getString(R.string.app_name) + "/";
                    Sardine sardine = new OkHttpSardine();
                    sardine.setCredentials(username, password);
                    LogUtils.logError(url);
                    // Creates the folder on the first backup.
                    if(!sardine.exists(url)) {
                        sardine.createDirectory(url);
                    }

                    // An existing remote file is deleted first so that each upload replaces it.
                    if(sardine.exists(url + "sqlite")) {
                        sardine.delete(url + "sqlite");
                    }

                    sardine.put(url + "sqlite", ((File) this.target), "UTF-8");
                    if(sardine.exists(url + "hawk")) {
                        sardine.delete(url + "hawk");
                    }

                    // Every key of the Hawk2 store is copied as a string; a non-string value makes
                    // getString throw, which aborts the backup through the catch.
                    SharedPreferences preferences = App.instance.getSharedPreferences("Hawk2", 0);
                    Iterator keys = preferences.getAll().keySet().iterator();
                    JSONObject backup = new JSONObject();
                    while(true) {
                        if(keys.hasNext()) {
                            Object key = keys.next();
                            backup.put(((String) key), preferences.getString(((String) key), ""));
                            continue;
                        }

                        break;
                    }

                    // Keys of the second store go into the same JSON object, so a key present in
                    // both stores keeps this store's value.
                    preferences = App.instance.getSharedPreferences("crypto.KEY_256", 0);
                    Iterator cryptoKeys = preferences.getAll().keySet().iterator();
                    while(true) {
                        if(cryptoKeys.hasNext()) {
                            Object key = cryptoKeys.next();
                            backup.put(((String) key), preferences.getString(((String) key), ""));
                            continue;
                        }

                        break;
                    }

                    // Both stores are uploaded together as one UTF-8 JSON file named hawk.
                    sardine.put(url + "hawk", backup.toString().getBytes("UTF-8"));
                    ToastUtils.showToast("WebDav备份完成！");
                }
                catch(Exception e) {
                    ToastUtils.showToast("WebDav备份出现一点问题");
                }

                return;
            }
        }
    }
}
