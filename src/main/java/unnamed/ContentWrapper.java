/*
 * Gathers many unrelated callbacks into one class whose single final field `target` holds a
 * different object for each use, with the int `type` as a tag. Each constructor chooses the
 * target: a fresh collection or header map picked by a type code, an object the caller supplies, a
 * wrapper built from clip data, or an array of initializers. Most methods begin by casting
 * `target` to the one class they work on, so a wrapper may only receive the calls that match what
 * it was built around; any other call fails with ClassCastException. After construction, only
 * showParseError and onParseResult read `type`, to tell a PlayActivity target from a ParseHost
 * one.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.R.color;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.lzf.easyfloat.data.FloatConfig;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentWrapper implements ActionPerformer,
    ExtrasSetter, ViewInsetsListener,
    FlagsSetter, DataProvider,
    ListProvider, EpgItemClickListener, ItemCallback, MarkupNodeVisitor,
    PermissionOutcomeCallback, PlayerCallback, InstanceFactory,
    PagerListener, OptionChoiceCallback, ThumbnailQuery,
    EventPoster, ViewPagerHelper {
    /**
     * Projection with the single "_data" column, filled in the static block and passed to every
     * thumbnail query made by queryThumbnail.
     */
    public static final String[] PROJECTION;
    /**
     * Set once by a constructor; its runtime class decides which methods of this wrapper can be
     * called without a ClassCastException.
     */
    public final Object target;
    /**
     * Tag chosen by the constructor; value 25 makes showParseError and onParseResult treat
     * `target` as a PlayActivity, and any other value makes them treat it as a ParseHost.
     */
    public int type;

    /**
     * Builds a type-29 header map and seeds it with User-Agent and CSeq, e.g. cseq 3 becomes the
     * value "3"; Session is added only for a non-null cookie. userAgent must be non-null because
     * addHeader calls trim on the value.
     */
    public ContentWrapper(String userAgent, String sessionCookie, int cseq) {
        // Delegating first makes `target` a SortedEntryMap before addHeader casts it.
        this(29);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (sessionCookie != null) {
            addHeader("Session", sessionCookie);
        }
    }

    /**
     * Picks the target from the type code: 5 gives the deque used by recycle, 13 a plain list for
     * getItems, 27 an ItemList for the selection methods, 29 the header map for addHeader, and any
     * other value a CopyOnWriteArrayList. The type is stored as given even when the default branch
     * runs.
     */
    public ContentWrapper(int type) {
        this.type = type;
        switch (type) {
            case 5:
                this.target = new ArrayDeque(0);
                return;
            case 13:
                this.target = new ArrayList();
                return;
            case 27:
                this.target = new ItemList(3);
                return;
            case 29:
                this.target = new SortedEntryMap();
                return;
            default:
                this.target = new CopyOnWriteArrayList();
                return;
        }
    }

    /**
     * Pairs any object with any tag; nothing checks that the object matches the methods the caller
     * will use.
     */
    public ContentWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the type at 7 and takes the target from ContentInfoBuilders.wrapSerializable with the
     * clip and its source code.
     */
    public ContentWrapper(ClipData clipData, int source) {
        this.type = 7;
        this.target = ContentInfoBuilders.wrapSerializable(clipData, source);
    }

    /**
     * Type 18; the array is scanned by create(Class, InstanceArgs).
     */
    public ContentWrapper(InitializerEntry[] initializers) {
        this.type = 18;
        this.target = initializers;
    }

    /**
     * Uses an InsetsHolder target. It fits the system window insets to the decor content, applies
     * the fitted top, left and right as margins on the content view, and keeps a status-bar guard
     * view sized to the top margin. When the guard exists and overlay mode is off, the top inset
     * is reported downstream as 0.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // Kept apart from newTop so the method can tell at the end whether the insets passed on
        // need replacing.
        int originalTop = insets.getSystemWindowInsetTop();
        InsetsHolder insetsHolder = (InsetsHolder) this.target;
        int newTop = insets.getSystemWindowInsetTop();
        View contentView = insetsHolder.contentView;
        boolean guardVisible;
        // Only margin-based layout params can carry the inset margins; for any other params, or
        // with no content view, the guard is simply hidden.
        if (contentView != null && contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) insetsHolder.contentView.getLayoutParams();
            boolean changed;
            if (insetsHolder.contentView.isShown()) {
                // Both rects are allocated once and reused on later inset passes.
                if (insetsHolder.insetsRect == null) {
                    insetsHolder.insetsRect = new Rect();
                    insetsHolder.fittedRect = new Rect();
                }
                Rect rect = insetsHolder.insetsRect;
                Rect fitted = insetsHolder.fittedRect;
                // Seeds rect with the raw system window insets; the fitting call below may rewrite
                // it, and its top, left and right then become the content margins.
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup group = insetsHolder.decorContent;
                // API 29 and newer use a helper, while older releases reach the hidden View method
                // through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    FitWindowsApi29.computeFitSystemWindows(group, rect, fitted);
                } else {
                    // Older platforms only expose this through the hidden View method
                    if (!SystemWindowsFitter.methodResolved) {
                        // The flag is set before the lookup so a failed lookup is not retried; the
                        // method then stays null and rect keeps the raw insets.
                        SystemWindowsFitter.methodResolved = true;
                        try {
                            SystemWindowsFitter.computeFitSystemWindowsMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            // The method is not public, so access must be granted before invoke
                            // can succeed.
                            if (!SystemWindowsFitter.computeFitSystemWindowsMethod.isAccessible()) {
                                SystemWindowsFitter.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = SystemWindowsFitter.computeFitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(group, rect, fitted);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                WindowInsetsState rootInsets = WindowInsetsHelper.getRootWindowInsets(insetsHolder.decorContent);
                // Without root insets the guard gets zero side margins.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are written only when they differ, and `changed` is what later triggers
                // setLayoutParams, so identical passes cause no relayout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    changed = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = true;
                }
                Context context = insetsHolder.context;
                // The guard is created once, on the first pass with a positive top inset: hidden
                // at first, full width, as tall as the top margin, pinned top-left and added as
                // the last child of the decor content.
                if (top > 0 && insetsHolder.statusBarView == null) {
                    insetsHolder.statusBarView = new View(context);
                    insetsHolder.statusBarView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    insetsHolder.decorContent.addView(insetsHolder.statusBarView, -1, params);
                } else {
                    // Also runs when the top is 0 and a guard already exists, so the guard can
                    // shrink to a height of 0.
                    View guard = insetsHolder.statusBarView;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // Guard params are rewritten only when its height or side margins have
                        // drifted from the current values.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            insetsHolder.statusBarView.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = insetsHolder.statusBarView;
                boolean showGuard = guard != null;
                // The colour is picked only while the guard is not yet visible: the light guard
                // colour when the window has the light status bar flag, else the dark one.
                if (showGuard && guard.getVisibility() != View.VISIBLE) {
                    View statusBarView = insetsHolder.statusBarView;
                    statusBarView.setBackgroundColor(AppUtils.getColorCompat(context,
                            (statusBarView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                            ? color.abc_decor_view_status_guard_light : color.abc_decor_view_status_guard));
                }
                // Outside overlay mode the guard and the top margin already take up the status
                // bar, so the inset is reported as consumed.
                if (!insetsHolder.overlayMode && showGuard) {
                    newTop = 0;
                }
                guardVisible = showGuard;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                guardVisible = false;
                changed = true;
            } else {
                guardVisible = false;
                changed = false;
            }
            if (changed) {
                insetsHolder.contentView.setLayoutParams(layoutParams);
            }
        } else {
            guardVisible = false;
        }
        // The guard ends up visible only when the content view was shown and a guard exists.
        View statusBarView = insetsHolder.statusBarView;
        if (statusBarView != null) {
            statusBarView.setVisibility(guardVisible ? View.VISIBLE : View.GONE);
        }
        // Example: originalTop 63 with a guard and no overlay gives newTop 0, so a copy with top 0
        // and the same left, right and bottom is checked; otherwise the incoming insets pass
        // through unchanged.
        return WindowInsetsHelper.checkInsets(view,
                originalTop != newTop
                ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                : insets);
    }

    /**
     * Uses a DrawerLayout target and closes the acted-on view with animation only if it is a
     * drawer that is not locked open; the return value says whether it closed.
     */
    @Override
    public boolean perform(View actionView, ActionEvent actionState) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        boolean result = DrawerLayout.isDrawerView(actionView) && drawerLayout.getDrawerLockMode(actionView) != DrawerLayout.LOCK_MODE_LOCKED_OPEN;
        if (result) {
            drawerLayout.closeDrawer(actionView, true);
        }
        return result;
    }

    /**
     * This and the other builder methods (setFlags, setUri, build) cast `target` to
     * ContentInfo.Builder.
     */
    @Override
    public void setExtras(Bundle extras) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) this.target, extras);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * A negative id yields an empty immutable list; any other id returns the wrapped list object
     * itself, not a new list.
     */
    @Override
    public List getItems(long id) {
        return id >= 0 ? (List) this.target : Collections.emptyList();
    }

    public ConstructedHelper createHelper() {
        return new ConstructedHelper(this);
    }

    /**
     * Maps 0 to the disabled label, -1 to the never-expires label and any other value to the count
     * plus a day suffix, e.g. 7 gives "7天" and -2 gives "-2天".
     */
    public void setValidityText(int days) {
        String valueText;
        if (days == 0) {
            valueText = "禁用";
        } else if (days == -1) {
            valueText = "永不过期";
        } else {
            valueText = days + "天";
        }
        ((OwnerHolder) this.target).binding.validityText.setText(valueText);
    }

    /**
     * Scans every entry, and each later match replaces the earlier result, including with null
     * when that entry's method returns something other than a ConstructedObject; so the last
     * matching entry decides the outcome.
     */
    @Override
    public ConstructedObject create(Class clazz, InstanceArgs arg) {
        InitializerEntry[] entries = (InitializerEntry[]) this.target;
        ConstructedObject result = null;
        for (InitializerEntry entry : entries) {
            if (DialogHelper.matches(entry.classRef, clazz)) {
                Object invoked = entry.method.invoke(arg);
                ConstructedObject obj = null;
                if (invoked instanceof ConstructedObject) {
                    obj = (ConstructedObject) invoked;
                }
                result = obj;
            }
        }
        if (result != null) {
            return result;
        }
        // Reached when no entry matched or when the last match produced no ConstructedObject.
        throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
    }

    /**
     * Tail half of a text walk that fills a StringBuilder target, paired with onNodeHead. After a
     * separated element whose parent is a text leaf or a non-empty element, a space is appended
     * unless TextLeaf.isEnd(output) is true.
     */
    @Override
    public void onNodeTail(LinkNode node, int flags) {
        if (node instanceof ElementNode) {
            ElementNode elementNode = (ElementNode) node;
            LinkNode parent = node.getParent();
            if (elementNode.data.isSeparated && ((parent instanceof TextLeaf) || ((parent instanceof ElementNode) && !((ElementNode) parent).data.isEmpty))) {
                StringBuilder output = (StringBuilder) this.target;
                if (!TextLeaf.isEnd(output)) {
                    output.append(' ');
                }
            }
        }
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onIndexChanged(int i) {
    }

    /**
     * Looks up a thumbnail by using the URI's last path segment as image_id, e.g. a URI ending in
     * "/42" queries image_id 42 with kind 1. Only the "_data" column is requested, and
     * ContentResolver.query may return null.
     */
    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        Uri contentUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] strArr = PROJECTION;
        ContentResolver resolver = (ContentResolver) this.target;
        return resolver.query(contentUri, strArr, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public void onViewClicked(int i, View view) {
    }

    /**
     * Builds the ContentInfo from the builder target and returns it wrapped in a TaggedHolder
     * inside a BuiltContentInfo.
     */
    @Override
    public BuiltContentInfo build() {
        return new BuiltContentInfo(new TaggedHolder(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Negative offsets compare as 0, and zero or positive offsets as -1.
     */
    @Override
    public int compareOffset(long j) {
        return j < 0 ? 0 : -1;
    }

    /**
     * Only a true flag marks the index; false leaves any earlier selection in place.
     */
    public void setSelected(int i, boolean selected) {
        ItemList mapping = (ItemList) this.target;
        if (selected) {
            mapping.setSelectedIndex(i);
        }
    }

    /**
     * Accepts only index 0, checked through AppUtils.checkArgument, and reports a duration of 0.
     */
    @Override
    public long getDuration(int i) {
        boolean valid;
        if (i == 0) {
            valid = true;
        } else {
            valid = false;
        }
        AppUtils.checkArgument(valid);
        return 0;
    }

    /**
     * Marks each index in order; an empty argument list changes nothing.
     */
    public void setSelectedIndices(int... indices) {
        ItemList states = (ItemList) this.target;
        for (int index : indices) {
            states.setSelectedIndex(index);
        }
    }

    @Override
    public void onPageChanged(int i) {
    }

    /**
     * Fixed single page.
     */
    @Override
    public int getPageCount() {
        return 1;
    }

    /**
     * `adapterHost` must be non-null before it is added to the grid host. The reload flag is
     * set afterwards.
     */
    @Override
    public void refreshPager() {
        PagerHolder pagerState = (PagerHolder) this.target;
        AppUtils.requireNonNullState(pagerState.adapterHost);
        pagerState.gridHost.add(pagerState.adapterHost);
        pagerState.reloadFlag = true;
    }

    @Override
    public void resetPager() {
        ((PagerHolder) this.target).onChanged(0, 1);
    }

    /**
     * Synchronized on this wrapper so concurrent recycles do not interleave on the deque. Callback
     * and listener are cleared before pooling so a pooled item holds no references to its former
     * users.
     */
    public synchronized void recycle(RecycledItem item) {
        item.callback = null;
        item.listener = null;
        ((ArrayDeque) this.target).offer(item);
    }

    /**
     * Takes an Integer, shows it with the same duration formatter as describe, and persists it
     * under "play_ad_type" through Hawk.
     */
    @Override
    public void onResult(int i, Object obj) {
        Integer type = (Integer) obj;
        ((OwnerHolder) this.target).binding.adType.setText(ViewUtils.formatDuration(type.intValue()));
        Hawk.put("play_ad_type", type);
    }

    static {
        PROJECTION = new String[]{"_data"};
    }

    @Override
    public void onScaleChanged(int position, float offset) {
    }

    /**
     * On grant, shows a toast and hides the storagePermission view inside the target's container;
     * a denial does nothing here.
     */
    @Override
    public void onStoragePermissionResult(boolean granted) {
        if (granted) {
            ToastUtils.showToast("已获得存储权限");
            LayoutHolder layoutHolder = (LayoutHolder) this.target;
            layoutHolder.container.findViewById(R.id.storagePermission).setVisibility(View.GONE);
        }
    }

    /**
     * Always throws; callers must use the overload taking InstanceArgs.
     */
    @Override
    public ConstructedObject create(Class clazz) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Runs when home data arrives for a HomeActivity target. It marks loading finished, calls
     * initHome, fills the sort adapter, then builds one page per sort entry and installs a new
     * pager adapter.
     */
    @Override
    public void onMovieLoaded(Object obj) {
        Result result = (Result) obj;
        HomeActivity activity = (HomeActivity) this.target;
        activity.isLoadingFinished = true;
        activity.initHome();
        // Each level is null-checked; a failed or incomplete result still builds adapter data from
        // an empty list under the home source key.
        if (result.isSuccess && result.classes != null && result.classes.sortList != null) {
            activity.sortAdapter.setNewData(SortDataMapper.build(SourceRepository.get().getHomeSourceBean().getKey(), result.classes.sortList));
        } else {
            activity.sortAdapter.setNewData(SortDataMapper.build(SourceRepository.get().getHomeSourceBean().getKey(), new ArrayList()));
        }
        // With no sort entries, no pages are built and the earlier fragment list and pager adapter
        // stay as they were.
        if (activity.sortAdapter.getData().size() <= 0) {
            return;
        }
        activity.fragmentList = new ArrayList<>();
        for (MovieSort.SortData sortData : activity.sortAdapter.getData()) {
            // The "my0" entry gets the recommendation page, which receives videos only if the
            // home_rec setting is 1 (its default) and the result succeeded with at least one
            // video; otherwise it receives null.
            if ("my0".equals(sortData.id)) {
                ArrayList arrayList = activity.fragmentList;
                List<Movie.Video> videoList = null;
                boolean showRec = Hawk.get("home_rec", 1).intValue() == 1 && result.isSuccess && result.videoList != null && result.videoList.size() > 0;
                if (showRec) {
                    videoList = result.videoList;
                }
                arrayList.add(HomeRecHelper.create(videoList));
            } else {
                GridFragment fragment = new GridFragment();
                fragment.sortData = sortData;
                activity.fragmentList.add(fragment);
            }
        }
        activity.pagerAdapter = new SectionPagerAdapter(activity.getSupportFragmentManager(), activity.fragmentList);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.currentSelected = 0;
        // Selects page 0 without animation, in step with currentSelected.
        activity.viewPager.setCurrentItem(0, false);
        // The offscreen limit equals the page count, so every page stays loaded.
        activity.viewPager.setOffscreenPageLimit(activity.pagerAdapter.getCount());
    }

    /**
     * Focus and click, at onItemClick, both pass the same view and index to
     * DetailActivity.selectFlag.
     */
    @Override
    public void onItemFocus(int i, View view) {
        DetailActivity.selectFlag((DetailActivity) this.target, view, i);
    }

    /**
     * Head half of the text walk. Text inside an inline parent, or an IgnoredNode, is appended
     * verbatim, and other text goes through TextAppender with the buffer's end state. A separated
     * element or "br" adds one space only when the buffer is non-empty and TextLeaf.isEnd(output)
     * is false.
     */
    @Override
    public void onNodeHead(LinkNode child, int flags) {
        StringBuilder output = (StringBuilder) this.target;
        if (child instanceof TextLeaf) {
            TextLeaf textLeaf = (TextLeaf) child;
            String data = textLeaf.getText();
            if (ElementNode.isInline(textLeaf.parentNode) || (textLeaf instanceof IgnoredNode)) {
                output.append(data);
            } else {
                TextAppender.append(output, data, TextLeaf.isEnd(output));
            }
        } else if (child instanceof ElementNode) {
            ElementNode elementNode = (ElementNode) child;
            if (output.length() > 0 && (elementNode.data.isSeparated || elementNode.getTag().equals("br")) && !TextLeaf.isEnd(output)) {
                output.append(' ');
            }
        }
    }

    /**
     * Type 25 reports the error to a PlayActivity target; any other type casts the target to
     * ParseHost.
     */
    @Override
    public void showParseError() {
        switch (this.type) {
            case 25:
                ((PlayActivity) this.target).showError("解析错误");
                return;
            default:
                ((ParseHost) this.target).showError("解析错误");
                return;
        }
    }

    /**
     * The name is trimmed and then normalized through ConstructedHelper; the value is only
     * trimmed.
     */
    public void addHeader(String name, String value) {
        ((SortedEntryMap) this.target).put(ConstructedHelper.normalize(name.trim()), value.trim());
    }

    /**
     * A header equal to "302" sets a flag on the target and shows no toast; any other non-empty
     * header shows a toast naming it; null or empty does neither. Type 25 sets hasRedirect on a
     * PlayActivity, while any other type sets isLoadingFinished on a ParseHost before the URL and
     * headers are passed on.
     */
    @Override
    public void onParseResult(String url, String header, HashMap headers) {
        switch (this.type) {
            case 25:
                boolean containsHeader = TextUtils.equals(header, "302");
                if (!TextUtils.isEmpty(header) && !containsHeader) {
                    ToastUtils.showToast("解析来自:" + header);
                }
                PlayActivity playActivity = (PlayActivity) this.target;
                if (containsHeader) {
                    playActivity.hasRedirect = true;
                }
                playActivity.onParseResult(url, headers);
                return;
            default:
                boolean containsHeader2 = TextUtils.equals(header, "302");
                if (!TextUtils.isEmpty(header) && !containsHeader2) {
                    ToastUtils.showToast("解析来自:" + header);
                }
                ParseHost parseHost = (ParseHost) this.target;
                if (containsHeader2) {
                    parseHost.isLoadingFinished = true;
                }
                parseHost.parseHeaders(url, headers);
                return;
        }
    }

    /**
     * Drags a floating window held by a FloatHolder target. DOWN records the raw pointer position,
     * MOVE moves the window by the distance since the last recorded point, and UP or CANCEL snaps
     * it to a side after a real drag with a RESULT_* side pattern.
     */
    public void onTouchEvent(MotionEvent event) {
        FloatHolder floatHolder = (FloatHolder) this.target;
        DragState touchUtils = floatHolder.dragState;
        View view = floatHolder.view;
        DialogHelper.checkNotNull(view);
        WindowManager manager = floatHolder.getWindowManager();
        WindowManager.LayoutParams params = floatHolder.getLayoutParams();
        FloatConfig config = touchUtils.config;
        config.getCallbacks();
        config.getFloatCallbacks();
        // While dragging is disabled or an animation runs, the drag flag is reset and the event is
        // ignored.
        if (!config.getDragEnable() || config.isAnim()) {
            config.setDrag(false);
            return;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                config.setDrag(false);
                touchUtils.downX = event.getRawX();
                touchUtils.downY = event.getRawY();
                touchUtils.onTouchDown(view, params);
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (config.isDrag()) {
                    config.getCallbacks();
                    config.getFloatCallbacks();
                    SidePattern sidePattern = config.getSidePattern();
                    switch (sidePattern) {
                        case RESULT_LEFT:
                        case RESULT_RIGHT:
                        case RESULT_TOP:
                        case RESULT_BOTTOM:
                        case RESULT_HORIZONTAL:
                        case RESULT_VERTICAL:
                        case RESULT_SIDE:
                            touchUtils.snapToSide(view, params, manager);
                            break;
                        default:
                            config.getCallbacks();
                            config.getFloatCallbacks();
                            break;
                    }
                }
                return;
            case MotionEvent.ACTION_MOVE:
                // Points left of minX, above minY, or beyond maxX plus the view width or maxY plus
                // the view height are dropped without moving the window.
                if (event.getRawX() < touchUtils.minX || event.getRawX() > touchUtils.maxX + view.getWidth() || event.getRawY() < touchUtils.minY) {
                    return;
                }
                if (event.getRawY() > touchUtils.maxY + view.getHeight()) {
                    return;
                }
                // Example: a delta of 5 and 7 gives 25 + 49 = 74, below 81, so nothing moves; 6
                // and 7 gives 85 and starts the drag. Once dragging, even 1 px deltas move the
                // window.
                float eX = event.getRawX() - touchUtils.downX;
                float eY = event.getRawY() - touchUtils.downY;
                // Movements under 9 px do not start a drag
                if (!config.isDrag() && (eY * eY) + (eX * eX) < 81.0f) {
                    return;
                }
                config.setDrag(true);
                int curX = params.x + ((int) eX);
                int curY = params.y + ((int) eY);
                // X is clamped to the range minX to maxX.
                if (curX < touchUtils.minX) {
                    curX = touchUtils.minX;
                } else if (curX > touchUtils.maxX) {
                    curX = touchUtils.maxX;
                }
                // In CURRENT_ACTIVITY mode without an immersive status bar, the window cannot rise
                // above the status bar.
                if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY && curY < DragState.statusBarHeight(view) && !config.getImmersionStatusBar()) {
                    curY = DragState.statusBarHeight(view);
                }
                // minY is checked first, so the negative branch below is only reached when minY is
                // itself negative; y then stops at 0, or at minus navHeight with an immersive
                // status bar.
                if (curY < touchUtils.minY) {
                    curY = touchUtils.minY;
                } else if (curY < 0) {
                    if (!config.getImmersionStatusBar()) {
                        curY = 0;
                    } else if (curY < (-touchUtils.navHeight)) {
                        curY = -touchUtils.navHeight;
                    }
                } else if (curY > touchUtils.maxY) {
                    curY = touchUtils.maxY;
                }
                SidePattern sidePattern = config.getSidePattern();
                int newX = 0;
                Rect screenRect = touchUtils.screenRect;
                // Cases are keyed by SidePattern ordinals, so reordering that enum's constants
                // changes which branch runs; newX starts at 0, the left edge.
                switch (sidePattern.ordinal()) {
                    case 1:
                        break;
                    // Pins the window to the right edge.
                    case 2:
                        newX = touchUtils.screenWidth - view.getWidth();
                        break;
                    // Follows the pointer horizontally but pins the window to the top.
                    case 3:
                        newX = curX;
                        curY = 0;
                        break;
                    // Snaps to the nearest edge. Example: screenWidth 1080 and rawX 100 give
                    // rawLeft 100 and rawRight 980; with rawTop 500 and rawBottom 1300, 100 < 500
                    // and the left side is nearest, so newX stays 0. If the top is nearest, y
                    // becomes 0; otherwise control falls into case 4.
                    case 7: {
                        touchUtils.rawLeft = (int) event.getRawX();
                        touchUtils.rawRight = touchUtils.screenWidth - ((int) event.getRawX());
                        int top = screenRect.top;
                        touchUtils.rawTop = ((int) event.getRawY()) - top;
                        touchUtils.rawBottom = (touchUtils.screenHeight + top) - ((int) event.getRawY());
                        touchUtils.minHorizontal = Math.min(touchUtils.rawLeft, touchUtils.rawRight);
                        int minVertical = Math.min(touchUtils.rawTop, touchUtils.rawBottom);
                        touchUtils.minVertical = minVertical;
                        if (touchUtils.minHorizontal < minVertical) {
                            if (touchUtils.rawLeft != touchUtils.minHorizontal) {
                                newX = touchUtils.screenWidth - view.getWidth();
                            }
                            break;
                        }
                        if (touchUtils.rawTop == minVertical) {
                            curY = 0;
                            newX = curX;
                            break;
                        }
                    }
                    // closest to the bottom edge: falls through to case 4
                    case 4:
                        // Pins y to edgeOffset and keeps the dragged x.
                        curY = touchUtils.edgeOffset;
                        newX = curX;
                        break;
                    case 5:
                        // Splits the screen at half its width; e.g. width 1080 and rawX 600 gives
                        // 1200 > 1080, so the window goes to the right edge, else it stays at x 0.
                        if (event.getRawX() * 2 > touchUtils.screenWidth) {
                            newX = touchUtils.screenWidth - view.getWidth();
                        }
                        break;
                    case 6:
                        // Splits at half the screen height, measured from screenRect.top, to send
                        // the window to the bottom or the top.
                        if ((event.getRawY() - screenRect.top) * 2 > touchUtils.screenHeight) {
                            curY = touchUtils.screenHeight - view.getHeight();
                        } else {
                            curY = 0;
                        }
                        newX = curX;
                        break;
                    // Any other ordinal lets the window follow the pointer freely.
                    default:
                        newX = curX;
                        break;
                }
                params.x = newX;
                params.y = curY;
                manager.updateViewLayout(view, params);
                config.getCallbacks();
                config.getFloatCallbacks();
                // Moving the reference point makes the next MOVE apply only the new delta instead
                // of adding up the whole distance again.
                touchUtils.downX = event.getRawX();
                touchUtils.downY = event.getRawY();
                return;
            default:
                return;
        }
    }

    /**
     * Same formatting as the label set in onResult.
     */
    @Override
    public String describe(Object time) {
        return ViewUtils.formatDuration(((Integer) time).intValue());
    }

    /**
     * Posts the event for a ViewHolderHost's panel to the shared main handler, so it runs later on
     * that handler's thread rather than inside this call.
     */
    @Override
    public void postEvent(EventData eventData) {
        ViewHolderHost viewHolderHost = (ViewHolderHost) this.target;
        ActionRunnable runnable = new ActionRunnable(viewHolderHost.panel, eventData);
        MainHandlerHolder.instance.handler.post(runnable);
    }

    public void parseHeaders(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            // Splits at the first colon plus one optional whitespace, with limit 2 so values keep
            // their own colons, e.g. "Session: ab:cd" gives "Session" and "ab:cd"; lines without a
            // colon are skipped.
            String[] tokens = ((String) lines.get(i)).split(":\\s?", 2);
            if (tokens.length == 2) {
                addHeader(tokens[0], tokens[1]);
            }
        }
    }

    /**
     * Answers a MediaBrowserService.Result target. A list of parcels becomes a list of media
     * items, a single Parcel becomes one item, and any other object, including null, sends null.
     */
    public void sendResult(Object obj) {
        ArrayList arrayList = null;
        boolean isList = obj instanceof List;
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (isList) {
            List<Parcel> parcelList = (List<Parcel>) obj;
            if (parcelList != null) {
                arrayList = new ArrayList(parcelList.size());
                for (Parcel parcel : parcelList) {
                    // Each parcel is rewound before reading and recycled right after, so callers
                    // must not touch the parcels once they are passed in.
                    parcel.setDataPosition(0);
                    arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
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
        result.sendResult(arrayList);
    }

    @Override
    public void onItemClick(int i, View view) {
        DetailActivity.selectFlag((DetailActivity) this.target, view, i);
    }

    /**
     * A permanent denial shows a toast and opens the permission settings for the listed
     * permissions, using the target container's context; any other denial only shows a toast.
     */
    @Override
    public void onPermissionResult(ArrayList list, boolean permanentlyDenied) {
        if (permanentlyDenied) {
            ToastUtils.showToast("获取存储权限失败,请在系统设置中开启");
            LayoutHolder layoutHolder = (LayoutHolder) this.target;
            PermissionSettings.open(PermissionHelper.getContext(layoutHolder.container.getContext()), list);
            return;
        }
        ToastUtils.showToast("获取存储权限失败");
    }
}
