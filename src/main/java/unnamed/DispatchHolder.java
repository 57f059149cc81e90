/*
 * Routes many unrelated callbacks through one class, picking the behaviour by an integer `kind`
 * and casting a single untyped `target` to whatever that behaviour needs. The areas it covers are
 * menu open and close, big-endian reads from a ByteBuffer, posting audio events to a player's
 * Handler, paged grid results, drive browsing and deletion, permission outcomes, a live-panel
 * animation, and a small object pool. Most methods read `target` once and delegate, so a holder
 * built with the wrong kind for a method fails with a ClassCastException. Static helpers add JSON
 * conversion backed by one lazily created Gson, which is kept in the `instance` holder's target.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Format;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kingja.loadsir.core.LoadService;
import com.orhanobut.hawk.Hawk;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// Shared callback holder: `kind` selects the behaviour and decides what `target` holds.
public final class DispatchHolder implements MenuActionListener , ItemClickListener , PermissionOutcomeCallback , EpgItemClickListener , PermissionResultListener , ResultRegistrySource , HoverCallback , DriveItemCallback , ByteReader , StatusCallback , SinkListener , androidx.lifecycle.Observer {
    /**
     * Created by getGson and never replaced after that. Its target is the single Gson that toJson
     * uses; being volatile, a thread that sees it non-null also sees its Gson.
     */
    public static volatile DispatchHolder instance;
    /**
     * Built with the two-argument constructor, so its target stays null.
     */
    public static final DispatchHolder DEFAULT = new DispatchHolder(1, false);
    public final int kind;
    /**
     * Its type depends on `kind`; each method casts it to the type it expects.
     */
    public Object target;

    /**
     * Kind 17 gets the deque that obtain and recycle share as a pool. Kind 24 starts empty, and
     * every other kind gets a DefaultState(1).
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.target = new ArrayDeque<>();
                return;
            case 24:
                this.target = null;
                return;
            default:
                this.target = new DefaultState(1);
                return;
        }
    }

    /**
     * Leaves target null; getGson uses this form and sets target afterwards.
     */
    public DispatchHolder(int i, boolean z) {
        this.kind = i;
    }

    public DispatchHolder(TextView textView) {
        this.kind = 20;
        NullChecks.checkNotNull(textView, "textView cannot be null");
        this.target = new TextHolderImpl(textView);
    }

    /**
     * Takes the target first and the kind second, the reverse of the (int, boolean) form.
     */
    public DispatchHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Setting big-endian changes the order of the caller's buffer itself. readUnsignedShort builds
     * values byte by byte, so it reads high byte first either way.
     */
    public DispatchHolder(ByteBuffer byteBuffer) {
        this.kind = 15;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    private final void ignoreItem(int i, View view) {
    }

    @Override
    public boolean onOpenSubMenu(final MenuBuilderImpl menuBuilder) {
        switch (this.kind) {
            case 2:
                ActionMenuPresenter menuPresenter = (ActionMenuPresenter) this.target;
                if (menuBuilder == menuPresenter.mMenu) {
                    return false;
                }
                // The id must be saved before delegating, because the presenter's callback may
                // need to know which sub-menu is open.
                menuPresenter.mOpenSubMenuId = ((SubMenuBuilderImpl) menuBuilder).getItem().getItemId();
                MenuActionListener menuActionListener = menuPresenter.mCallback;
                return menuActionListener != null && menuActionListener.onOpenSubMenu(menuBuilder);
            default:
                // Only the root menu is reported, and only while the decor is installed and the
                // holder is not destroyed; sub-menus still return true.
                if (menuBuilder == menuBuilder.getRootMenu()) {
                    MenuHolder menuHolder = (MenuHolder) this.target;
                    if (menuHolder.decorInstalled) {
                        Window.Callback callback = menuHolder.window.getCallback();
                        if (!(callback == null || menuHolder.destroyed)) {
                            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
                        }
                    }
                }
                return true;
        }
    }

    @Override
    public void onCloseMenu(MenuBuilderImpl menuBuilder, boolean z) {
        switch (this.kind) {
            case 2: {
                if (menuBuilder instanceof SubMenuBuilderImpl) {
                    menuBuilder.getRootMenu().close(false);
                }
                MenuActionListener menuActionListener = ((ActionMenuPresenter) this.target).mCallback;
                if (menuActionListener != null) {
                    menuActionListener.onCloseMenu(menuBuilder, z);
                }
                return;
            }
            default: {
                // A sub-menu closing is handled as its root menu closing, so the panel search
                // below looks for the root.
                MenuBuilderImpl rootMenu = menuBuilder.getRootMenu();
                boolean isSubMenu = rootMenu != menuBuilder;
                if (isSubMenu) {
                    menuBuilder = rootMenu;
                }
                MenuHolder menuHolder = (MenuHolder) this.target;
                ItemHolder[] itemHolderArr = menuHolder.items;
                // A null panel array counts as empty, so nothing is closed.
                int length = itemHolderArr != null ? itemHolderArr.length : 0;
                ItemHolder found = null;
                for (int i2 = 0; i2 < length; i2++) {
                    ItemHolder itemHolder = itemHolderArr[i2];
                    if (itemHolder != null && itemHolder.menu == menuBuilder) {
                        found = itemHolder;
                        break;
                    }
                }
                if (found != null) {
                    // For a sub-menu, the root's panel is reported closed and then closed with true,
                    // whatever z was.
                    if (isSubMenu) {
                        menuHolder.callOnPanelClosed(found.target, found, rootMenu);
                        menuHolder.close(found, true);
                    } else {
                        menuHolder.close(found, z);
                    }
                }
                return;
            }
        }
    }

    @Override
    public int read(byte[] bArr, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), j);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public void postEvent(ModeDispatcher modeDispatcher) {
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new CompletionTask(playerWrapper, modeDispatcher, 0));
        }
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 3:
                return (LinearLayout) this.target;
            default:
                return (ConstraintLayout) this.target;
        }
    }

    @Override
    public void enableFlag() {
        ((AudioRenderer) this.target).loading = true;
    }

    @Override
    public void markPending() {
        ((AudioRenderer) this.target).pending = true;
    }

    @Override
    public void setRendererFlag() {
        RendererCallback callback = ((AudioRenderer) this.target).callback;
        if (callback != null) {
            callback.renderer.flag = true;
        }
    }

    /**
     * Offers the buffer to each non-null listener in array order, and the first one that returns
     * true ends the search.
     */
    public boolean dispatchToListeners(ResultBuffer resultBuffer, int i, boolean z) {
        RendererHolder renderer = (RendererHolder) this.target;
        DetailHolder detailHolder = renderer.player;
        ListenerRegistry listenerRegistry = detailHolder.listener;
        ResultHolder resultHolder = renderer.handler;
        for (ListenerHolder listenerHolder : (ListenerHolder[]) listenerRegistry.listeners) {
            if (listenerHolder != null) {
                boolean dispatched = listenerHolder.dispatch(resultBuffer, i, resultHolder, z, detailHolder);
                // The buffer's kind is reset from the player state after every attempt, including
                // failed ones, so a later listener sees the refreshed value.
                resultBuffer.kind = detailHolder.state.source;
                if (dispatched) {
                    // Mode is cleared only on success; if no listener claims the buffer, or the
                    // array is empty, the result is false.
                    resultBuffer.mode = 0;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void forwardRequest(DriveMessage driveMessage) {
        ChunkItem chunkItem = (ChunkItem) driveMessage;
        ChunkHolder chunkHolder = (ChunkHolder) this.target;
        chunkHolder.loader.forwardRequest(chunkHolder);
    }

    @Override
    public void postCompletion(ModeDispatcher modeDispatcher) {
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new CompletionTask(playerWrapper, modeDispatcher, 1));
        }
    }

    @Override
    public void postLoading(boolean z) {
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new LoadingTask(playerWrapper, z, 0));
        }
    }

    @Override
    public void postProgress(long j) {
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new ProgressTask(playerWrapper, j));
        }
    }

    @Override
    public void postProgressUpdate(int i, long j, long j2) {
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new ProgressUpdateTask(playerWrapper, i, j, j2, 0));
        }
    }

    @Override
    public void scheduleDelayed(MenuBuilderImpl menuBuilderImpl, Item item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.target;
        Handler handler = cascadingMenu.handler;
        CascadingMenuInfo runner = null;
        // A null token clears every callback and message on this handler, not just those for this
        // menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = cascadingMenu.list;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menuBuilderImpl == ((CascadingMenuInfo) list.get(i)).target) {
                break;
            }
            i++;
        }
        // A menu not found in the cascade gets no task at all.
        if (i != -1) {
            int i2 = i + 1;
            if (i2 < list.size()) {
                runner = (CascadingMenuInfo) list.get(i2);
            }
            cascadingMenu.handler.postAtTime(new MenuHoverTask(this, runner, item, menuBuilderImpl, 0), menuBuilderImpl, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public void cancelPending(MenuBuilderImpl menuBuilderImpl, Item item) {
        ((CascadingMenu) this.target).handler.removeCallbacksAndMessages(menuBuilderImpl);
    }

    @Override
    public void postMessage(DispatchMessage dispatchMessage) {
        ContextHolder contextHolder = (ContextHolder) this.target;
        MainThreadHandler.INSTANCE.handler.post(new MessageTask(contextHolder, dispatchMessage));
    }

    @Override
    public void notifyRefresh() {
        RendererCallback callback = ((AudioRenderer) this.target).callback;
        if (callback != null) {
            callback.execute();
        }
    }

    @Override
    public void onAudioSinkError(Exception exc) {
        MediaLog.w("MediaCodecAudioRenderer", "Audio sink error", exc);
        PlayerWrapper playerWrapper = ((AudioRenderer) this.target).player;
        Handler handler = (Handler) playerWrapper.target;
        if (handler != null) {
            handler.post(new SinkErrorTask(playerWrapper, exc, 1));
        }
    }

    @Override
    public void onPermissionResult(ArrayList arrayList, boolean z) {
        switch (this.kind) {
            case 6:
                if (z) {
                    ToastUtils.showToast("获取存储权限失败,请在系统设置中开启");
                    PermissionChecker.check(PermissionUtils.findActivity(((SettingsPanel) this.target).view.getContext()), arrayList);
                } else {
                    ToastUtils.showToast("获取存储权限失败");
                }
                return;
            default:
                if (z) {
                    ToastUtils.showToast(App.instance.getResources().getString(R.string.set_permission_fail2));
                    PermissionChecker.check(PermissionUtils.findActivity(((DialogHolder) this.target).dialog.getContext()), arrayList);
                } else {
                    ToastUtils.showToast(App.instance.getResources().getString(R.string.set_permission_fail1));
                }
                return;
        }
    }

    @Override
    public void clearSelection(int i, View view) {
        switch (this.kind) {
            case 16:
                ((DetailActivity) this.target).seriesSelected = false;
                return;
            default:
                if (i >= 0) {
                    ((DriveFolderFile) ((DriveActivity) this.target).adapter.getData().get(i)).isSelected = false;
                }
                return;
        }
    }

    /** Observer of a category grid's results (kind 25). */
    @Override
    public void onChanged(Object obj) {
        // The observed value is expected to be a Result; anything else fails the cast inside
        // onMovieLoaded.
        onMovieLoaded(obj);
    }

    @Override
    public void onMovieLoaded(Object obj) {
        Result result = (Result) obj;
        GridFragment gridFragment = (GridFragment) this.target;
        if (!result.isSuccess || result.movie == null || result.movie.videoList == null || result.movie.videoList.size() <= 0) {
            if (gridFragment.page == 1) {
                LoadService loadService = gridFragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(EmptyCallback.class);
                }
            }
            // Here startPage holds the last pagecount, so an empty reply after earlier pages
            // reports that there is nothing more. An empty first load with page and startPage both
            // 1 only completes.
            if (gridFragment.page > gridFragment.startPage) {
                ToastUtils.showToast("没有更多了");
                gridFragment.adapter.loadMoreEnd();
            } else {
                gridFragment.adapter.loadMoreComplete();
            }
        } else {
            if (gridFragment.page == 1) {
                LoadService loadService2 = gridFragment.loadService;
                if (loadService2 != null) {
                    loadService2.showSuccess();
                }
                gridFragment.isLoad = true;
                gridFragment.adapter.setNewData(result.movie.videoList);
            } else {
                gridFragment.adapter.addData(result.movie.videoList);
            }
            int i = gridFragment.page + 1;
            gridFragment.page = i;
            int i2 = result.movie.pagecount;
            gridFragment.startPage = i2;
            if (i <= i2) {
                gridFragment.adapter.loadMoreComplete();
                gridFragment.adapter.setEnableLoadMore(true);
                return;
            }
            gridFragment.adapter.loadMoreEnd();
        }
        // Reached from both empty branches and from the last page, so load-more is turned off in
        // all three cases.
        gridFragment.adapter.setEnableLoadMore(false);
    }

    @Override
    public void invokeCallback() {
        // The listener is read under the lock but called after it is released, so the callback
        // does not run while holding the lock.
        EventHolder eventHolder = (AudioRenderer) this.target;
        LockObject lockObject;
        synchronized (eventHolder.lock) {
            lockObject = eventHolder.listener;
        }
        if (lockObject != null) {
            ((LockListener) lockObject).postEvent();
        }
    }

    @Override
    public void setStatusText(String str) {
        AndroidCompatUtils.checkNotNull(str);
        // A status of "0000" shows as empty text, and any other string is shown as it is.
        boolean equals = "0000".equals(str);
        StatusTextHolder statusTextHolder = (StatusTextHolder) this.target;
        if (!equals) {
            statusTextHolder.text.setText(str);
        } else {
            statusTextHolder.text.setText("");
        }
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            // Masks to 0..255; an empty buffer throws EndOfDataException instead of the buffer's
            // own underflow error.
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfDataException();
    }

    @Override
    public int readUnsignedShort() throws EndOfDataException {
        // The left operand runs first, so the first byte is the high one: 0x12 then 0x34 gives
        // 0x1234 (4660). With one byte left, that byte is used up before the exception.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public void removeFromHistory(String str) {
        // Removes only the first match, then saves the whole list back as JSON under
        // "epg_history". A missing entry causes no write.
        List<String> epgHistory = AndroidCompatUtils.getEpgHistory();
        int indexOf = epgHistory.indexOf(str);
        if (indexOf > -1 && indexOf < epgHistory.size()) {
            epgHistory.remove(indexOf);
            Hawk.put("epg_history", toJson(epgHistory));
        }
    }

    /**
     * A List of Parcels becomes a list of MediaItems and a single Parcel becomes one item.
     * Anything else, including null, sends a null list. Each Parcel is rewound before reading and
     * recycled afterwards, so callers must not reuse it.
     */
    public void sendResult(Object obj) {
        boolean isList = obj instanceof List;
        ArrayList list = null;
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (isList) {
            List parcels = (List) obj;
            if (parcels != null) {
                list = new ArrayList<>(parcels.size());
                for (Parcel parcel : (List<Parcel>) parcels) {
                    parcel.setDataPosition(0);
                    list.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
        } else if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        result.sendResult(list);
    }

    /**
     * Reuses a pooled item when one is free and makes a new one when the pool is empty; the deque
     * is locked so threads cannot take the same item.
     */
    public PoolItem obtain() {
        PoolItem poolItem;
        synchronized (((ArrayDeque) this.target)) {
            poolItem = (PoolItem) ((ArrayDeque) this.target).poll();
        }
        return poolItem != null ? poolItem : new PoolItem();
    }

    /**
     * Keeps at most 10 spare items; any beyond that are not stored.
     */
    public void recycle(PoolItem poolItem) {
        synchronized (((ArrayDeque) this.target)) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(poolItem);
            }
        }
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * A primitive is read as JSON text and parsed. Anything that is not an object, or fails to
     * parse (null included), leaves the empty object, so the map is empty. Values go through
     * getTrimmedString: from the text {"a":" x ","b":{}} the map holds a="x" and b="".
     */
    public static HashMap parseToMap(JsonElement jsonElement) {
        HashMap hashMap = new HashMap();
        JsonObject jsonObject = new JsonObject();
        try {
            if (jsonElement.isJsonPrimitive()) {
                jsonElement = JsonParser.parseString(jsonElement.getAsJsonPrimitive().getAsString());
            }
            jsonObject = jsonElement.getAsJsonObject();
        } catch (Exception unused) {
        }
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            hashMap.put(entry.getKey(), getTrimmedString(jsonObject, entry.getKey()));
        }
        return hashMap;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast does nothing at run time and the original throwable is
        // thrown unchanged. The RuntimeException return type lets callers write `throw
        // rethrow(th)`.
        throw (T) thrown;
    }

    public static Gson getGson() {
        // Creates the shared holder and its Gson on first use. The second null check inside the
        // lock keeps two threads from each creating one, and the holder is shared only once its
        // Gson is set.
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    DispatchHolder holder = new DispatchHolder(0, false);
                    holder.target = new Gson();
                    instance = holder;
                }
            }
        }
        return (Gson) instance.target;
    }

    /**
     * A missing key, a nested object or array, or a JSON null all fall into the catch and return
     * "" instead of throwing.
     */
    public static String getTrimmedString(JsonObject jsonObject, String str) {
        try {
            return jsonObject.getAsJsonPrimitive(str).getAsString().trim();
        } catch (Exception unused) {
            return "";
        }
    }

    @Override
    public void onDriveItemClick(int i, View view) {
        switch (this.kind) {
            case 16:
                return;
            default:
                DriveActivity driveActivity = (DriveActivity) this.target;
                // In delete mode, a click deletes the stored drive row keyed by the item's count.
                // The delete runs in a transaction, and the statement is released even on failure.
                if (driveActivity.deleteMode) {
                    int i2 = ((DriveFolderFile) driveActivity.driveFiles.get(i)).getDriveData().id;
                    DriveDao driveDao = ModeDispatcher.buildDatabase().getStorageDriveDao();
                    LocalDatabase database = (LocalDatabase) driveDao.database;
                    database.assertNotSuspendingTransaction();
                    SharedStatement statement = (DeleteStatement) driveDao.deleteStatement;
                    CompiledStatement compiledStatement = statement.acquire();
                    compiledStatement.bindLong(1, i2);
                    try {
                        database.beginTransaction();
                        try {
                            compiledStatement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        statement.release(compiledStatement);
                    }
                    // After the row is removed, the change is announced on the default EventBus
                    // and handling stops; the on-screen list is not edited here.
                    EventBus.getDefault().post(new IntPayload(10));
                    return;
                }
                // Browsing hides the progress and empty views before deciding where the click
                // leads.
                driveActivity.progressView.setVisibility(View.GONE);
                driveActivity.emptyView.setVisibility(View.GONE);
                DriveActivity driveActivity2 = driveActivity;
                DriveFolderFile driveFolderFile = (DriveFolderFile) driveActivity2.adapter.getItem(i);
                DriveFolderFile parentFolder = driveFolderFile.parentFolder;
                // Because && binds tighter than ||, this reads as (has a distinct, non-null
                // parent) or (has a name). An item with no name whose parent is null or itself
                // falls through to openParentFolder.
                if (driveFolderFile != parentFolder && parentFolder != null || driveFolderFile.name != null) {
                    // With no drive open, the clicked item is a drive root: an implementation is
                    // chosen by its type, and the root is recorded.
                    if (driveActivity2.drive == null) {
                        if (driveFolderFile.getDriveType() == DriveType.LOCAL) {
                            FileListLoader localDrive = new FileListLoader();
                            driveActivity2.drive = localDrive;
                        } else if (driveFolderFile.getDriveType() == DriveType.WEBDAV) {
                            WebDavDrive webDavDrive = new WebDavDrive();
                            driveActivity2.drive = webDavDrive;
                        } else if (driveFolderFile.getDriveType() == DriveType.ALISTWEB) {
                            AlistDrive alistDrive = new AlistDrive();
                            driveActivity2.drive = alistDrive;
                        }
                        driveActivity2.drive.rootFolder = driveFolderFile;
                        // A folder root loads at once; a file root goes on to the file handling
                        // below.
                        if (!driveFolderFile.isFile) {
                            driveActivity2.loadCurrentFolder();
                            return;
                        }
                    }
                    if (driveFolderFile.isFile) {
                        if (MediaFileUtils.isMediaFile(driveFolderFile.fileType)) {
                            // Play paths start from the drive root: a local root uses its name,
                            // WebDAV uses the "url" config value, and each then adds the access
                            // path and the file name.
                            DriveFolderFile file = driveActivity2.drive.rootFolder;
                            if (file.getDriveType() == DriveType.LOCAL) {
                                DriveActivity.playFile(driveActivity2, file.name + driveFolderFile.getAccessingPathStr() + driveFolderFile.name);
                            } else if (file.getDriveType() == DriveType.WEBDAV) {
                                DriveActivity.playFile(driveActivity2, file.getConfig().get("url").getAsString() + driveFolderFile.getAccessingPathStr() + driveFolderFile.name);
                            } else if (file.getDriveType() == DriveType.ALISTWEB) {
                                AlistDrive alistDrive = (AlistDrive) driveActivity2.drive;
                                AppHolder appHolder = new AppHolder(this, 14);
                                String baseUrl = AlistDrive.stripTrailingSlashes(alistDrive.rootFolder.getConfig().get("url").getAsString());
                                String path = driveFolderFile.getAccessingPathStr() + driveFolderFile.name;
                                try {
                                    // Version 3 asks the server for the file with a JSON POST to
                                    // /api/fs/get, sending the path ("/" for an empty one) and the
                                    // stored password. ParseTask handles the reply.
                                    if (alistDrive.rootFolder.version == 3) {
                                        RequestBuilder requestBuilder = (RequestBuilder) new RequestBuilder(baseUrl + "/api/fs/get").tag("drive");
                                        JSONObject jSONObject = new JSONObject();
                                        if (path.isEmpty()) {
                                            path = "/";
                                        }
                                        jSONObject.put("path", path);
                                        jSONObject.put("password", alistDrive.rootFolder.getConfig().get("password").getAsString());
                                        requestBuilder.upJson(jSONObject);
                                        AlistDrive.addReferer(requestBuilder, baseUrl);
                                        requestBuilder.execute(new ParseTask(appHolder, 0));
                                        return;
                                    } else if (driveFolderFile.fileUrl == null || driveFolderFile.fileUrl.isEmpty()) {
                                        driveActivity2.handler.post(new DriveMessage(9, appHolder, URLDecoder.decode(baseUrl + "/d" + path, "UTF-8")));
                                        return;
                                    } else {
                                        driveActivity2.handler.post(new DriveMessage(9, appHolder, driveFolderFile.fileUrl));
                                        return;
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    String message = th.getMessage();
                                    ((DriveActivity) ((DispatchHolder) appHolder.dispatch).target).handler.post(new ApiCallTask(message, 1));
                                    return;
                                }
                            }
                            return;
                        }
                        ToastUtils.showToast("Media Unsupported");
                        return;
                    }
                    // A folder inside an open drive becomes the current folder and is loaded.
                    driveActivity2.drive.currentFolder = driveFolderFile;
                    driveActivity2.loadCurrentFolder();
                    return;
                }
                driveActivity2.openParentFolder();
                return;
        }
    }

    @Override
    public void maybeThrowError() {
        try {
            LoaderHolder loaderHolder = (LoaderHolder) this.target;
            loaderHolder.loader.maybeThrowError();
            LoadError error = loaderHolder.error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        LiveFlowController controller = (LiveFlowController) this.target;
        View view;
        int visibility;
        if (what != 1002) {
            if (what != 1003) {
                return;
            }
            // Hiding slides the panel down by half its height (integer division) while fading over
            // 250 ms. The mask is hidden at once rather than after the animation.
            controller.flowPanel.animate().translationY(controller.flowPanel.getHeight() / 2).alpha(0.0F)
                    .setDuration(250L).setInterpolator(new DecelerateInterpolator())
                    .setListener(new SwitchAnimatorListener(this, 2));
            view = controller.maskView;
            visibility = View.GONE;
        } else {
            View flowPanel = controller.flowPanel;
            visibility = View.VISIBLE;
            flowPanel.setVisibility(View.VISIBLE);
            // Shown from alpha 0, half its height lower, so it can slide up and fade in over 250
            // ms.
            controller.flowPanel.setAlpha(0.0F);
            View panel = controller.flowPanel;
            panel.setTranslationY(panel.getHeight() / 2);
            controller.flowPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(250L)
                    .setInterpolator(new DecelerateInterpolator()).setListener(null);
            controller.flowPanel.requestFocus();
            // showRunnable is posted 255 ms later, just after the 250 ms entry animation ends.
            controller.handler.postDelayed(controller.showRunnable, 255L);
            view = controller.maskView;
        }
        view.setVisibility(visibility);
    }

    @Override
    public void onStoragePermission(boolean granted) {
        switch (this.kind) {
            case 6:
                if (granted) {
                    ToastUtils.showToast("已获得存储权限");
                    ((SettingsPanel) this.target).view.findViewById(R.id.storagePermission).setVisibility(View.GONE);
                }
                return;
            default:
                if (granted) {
                    DialogHolder dialogHolder = (DialogHolder) this.target;
                    dialogHolder.adapter.setNewData(SourceList.getSource());
                    ToastUtils.showToast(App.instance.getResources().getString(R.string.set_permission_ok));
                    dialogHolder.dialog.findViewById(R.id.storagePermission).setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public ActivityResultRegistry getSource() {
        return (ActivityResultRegistry) this.target;
    }

    /**
     * A null or non-image MIME type gives create(0, 0, 0, 0). Formats decodable on this SDK give
     * create(4, 0, 0, 0), and other image types give create(1, 0, 0, 0). For example, image/avif
     * on SDK 33 breaks out of the switch and gets 1; on SDK 34 it gets 4.
     */
    public int getImageFormat(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypeUtils.isImageFormat(mimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0);
        }
        int sdkInt = SdkInfo.SDK_INT;
        switch (mimeType) {
            case "image/avif":
                if (sdkInt >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
                if (sdkInt >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return CapabilityFlags.create(4, 0, 0, 0);
            default:
                break;
        }
        return CapabilityFlags.create(1, 0, 0, 0);
    }

    @Override
    public void onItemClick(int i, View view) {
        switch (this.kind) {
            case 16:
                ((DetailActivity) this.target).seriesSelected = true;
                return;
            default:
                if (i >= 0) {
                    ((DriveFolderFile) ((DriveActivity) this.target).adapter.getData().get(i)).isSelected = true;
                }
                return;
        }
    }

    /**
     * Counts down once per call; only when the count reaches zero or below does it gather every
     * chunk's entries into one table and attach the holder to its loader.
     */
    public void rebuildEntries() {
        ChunkHolder chunkHolder = (ChunkHolder) this.target;
        int i = chunkHolder.count - 1;
        chunkHolder.count = i;
        if (i <= 0) {
            ChunkItem[] chunkItemArr = chunkHolder.items;
            int length = chunkItemArr.length;
            int i2 = 0;
            int i3 = 0;
            // The first pass only sums the entry counts, so the array can be sized exactly before
            // copying.
            while (i2 < length) {
                ChunkItem chunkItem = chunkItemArr[i2];
                chunkItem.prepare();
                i2++;
                i3 += chunkItem.entries.count;
            }
            EntryHolder[] entryHolderArr = new EntryHolder[i3];
            ChunkItem[] chunkItemArr2 = chunkHolder.items;
            int i4 = 0;
            // Entries are copied chunk by chunk in order: chunks with 2 and 3 entries give a
            // 5-slot array holding chunk 0's two entries, then chunk 1's three.
            for (ChunkItem chunkItem2 : chunkItemArr2) {
                chunkItem2.prepare();
                int i5 = chunkItem2.entries.count;
                for (int i6 = 0; i6 < i5; i6++) {
                    chunkItem2.prepare();
                    entryHolderArr[i4] = chunkItem2.entries.get(i6);
                    i4++;
                }
            }
            chunkHolder.table = new TableHolder(entryHolderArr);
            chunkHolder.loader.attach(chunkHolder);
        }
    }
}
