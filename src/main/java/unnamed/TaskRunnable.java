/*
 * A single Runnable that picks its job from an integer kind fixed at construction, then casts its
 * one stored target to the type that job expects. One class therefore serves many posted tasks:
 * background work, reference-queue draining, frame-by-frame list scrolling, a network speed
 * display, drawer peeking, database invalidation checks, pending-value delivery and more. Both
 * fields are final, so an instance runs the same branch every time. Several branches repost this
 * same object to a handler or view so they repeat on a later tick or frame. Any kind without its
 * own case falls to the default branch, which treats the target as a Pump.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import unnamed.fragment.FragmentManager;

import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class TaskRunnable implements Runnable
{
    /**
     * Chooses the branch of run(). Values 0 to 28 have their own case, and any other value runs
     * the default Pump branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on. If its type does not match the kind, the cast
     * fails with ClassCastException only when run() executes, not at construction.
     */
    public final Object target;

    /**
     * Always builds kind 20, whose branch only dereferences the holder's task field. The source
     * argument is not stored.
     */
    public TaskRunnable(TaskHolder holder, TaskSource source)
    {
        this.kind = 20;
        this.target = holder;
    }

    public TaskRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Moves the pending value of a LiveData target into setValue. It is read and reset to NOT_SET
     * under mDataLock, so a concurrent writer either lands before the swap or starts a new pending
     * value. setValue runs after the lock is released.
     */
    private final void detachPending()
    {
        Object pendingData;
        synchronized (((LiveData) target).mDataLock)
        {
            pendingData=((LiveData) target).mPendingData;
            ((LiveData) target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) target).setValue(pendingData);
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                // The lowered priority stays on the calling thread after the wrapped Runnable
                // returns, because nothing restores it.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable)target).run();
                return;
            case 1:
                WeakValueMap map = (WeakValueMap) target;
                map.getClass();
                // Blocks on the map's reference queue and passes each dequeued reference to
                // processReference. The loop ends only on interruption, and it sets the interrupt
                // flag again so the thread's owner can still see it.
                while (true)
                {
                    try
                    {
                        Reference reference = (Reference) map.queue.remove();
                        map.processReference(reference);
                    } catch (InterruptedException ie)
                    {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                // Scroll the list by the eased delta and schedule the next frame
                ScrollState scrollState = ((ScrollState) target);
                if (scrollState.scrolling)
                {
                    View listView = ((ScrollState) target).view;
                    // On the first frame only, the scroller clock starts at the current animation
                    // time, with no stop time and with progress at 0.5.
                    if (scrollState.first)
                    {
                        scrollState.first=false;
                        Scroller scroller = ((ScrollState) target).scroller;
                        scroller.getClass();
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = now;
                        scroller.stopTime = -1L;
                        scroller.lastTime = now;
                        scroller.progress = 0.5f;
                    }
                    // Stops once an end time is set and has passed, or once the state is no longer
                    // ready. The first frame sets stopTime to -1, so the time test cannot stop a
                    // scroll that has no end.
                    if ((((ScrollState) target).scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ((ScrollState) target).scroller.stopTime + ((ScrollState) target).scroller.rampDownMs) || (!((ScrollState) target).isReady()))
                    {
                        ((ScrollState) target).scrolling = false;
                    } else
                    {
                        // A touch already in progress is cancelled once, with a synthetic
                        // ACTION_CANCEL sent straight to the list, so its own touch handling does
                        // not compete with the programmatic scroll.
                        if (((ScrollState) target).pendingTouch)
                        {
                            ((ScrollState) target).pendingTouch = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        Scroller scroller = (((ScrollState) target).scroller);
                        // A zero lastTime means the scroller was never started. The first-frame
                        // block above sets it to the current time.
                        if (scroller.lastTime == 0L)
                        {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float progress = scroller.getInterpolation(now);
                        long delta = (now - scroller.lastTime);
                        scroller.lastTime = now;
                        // The factor 4p − 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p = 0.5.
                        // For example, 16 ms since the last frame at p = 0.25 gives 16 × 0.75 =
                        // 12, which is then scaled by progressScale and truncated to whole pixels.
                        int pixels = (int) (delta * (progress * 4.0f + -4.0f * progress * progress) * scroller.progressScale);
                        (((ScrollState) target).list).scrollListBy(pixels);
                        // Reposting on the view's animation timeline repeats this branch every
                        // frame until the stop test clears scrolling.
                        listView.postOnAnimation(this);
                    }
                }
                return;
            case 3:
                Cache.getEntries().getClass();
                Activity activity = (Activity) target;
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                // Resolves the id named mWaterView at runtime from the activity's own package and
                // removes the matching view from the content root.
                content.removeView((content.findViewById(activity.getResources().getIdentifier("mWaterView", "id", activity.getPackageName()))));
                return;
            case 4:
                int format = BaseController.speedFormat;
                VideoPlayer videoplayer = (VideoPlayer) (((BaseController) target).playerWrapper).player;
                // The raw speed is divided by 1024 twice. A reading of 3145728 shows as 3.00.
                // String.format without a locale uses the default locale's decimal separator.
                String s = String.format("%.2f", (float) videoplayer.getTcpSpeed() / 1024.0 / 1024.0);
                (((BaseController) target).speedText).setText(s);
                (((BaseController) target).speedTextAlt).setText(s);
                (((BaseController) target).handler).postDelayed(this, 1000L);
                return;
            case 5:
                Poller poller = (Poller) ((Wrapper) target).task.poller;
                // While the poller is running with work pending, any queued message 12 is replaced
                // by one due in 100 ms. Repeated calls therefore collapse into a single delayed
                // message.
                if (poller.running && poller.pending) {
                    poller.removeMessages(12);
                    poller.sendEmptyMessageDelayed(12, 100L);
                }
                return;
            case 6:
                Carousel carousel = (Carousel) target;
                carousel.mMotionLayout.setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int index = carousel.完付完全购完勿宝购;
                throw null;
            case 7:
                try
                {
                    // The back press succeeds or is dropped silently in two cases: the state-saved
                    // IllegalStateException, and a NullPointerException carrying the exact
                    // host-handler message. An exception of either type with any other message is
                    // rethrown.
                    ComponentActivity.callSuperOnBackPressed((ComponentActivity) target);
                    return;
                } catch (IllegalStateException e)
                {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState"))
                    {
                        throw e;
                    }
                } catch (NullPointerException e)
                {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))
                    {
                        throw e;
                    }
                }
                return;
            case 8:
                Handler handler = ((DanmakuView) target).handler;
                if (handler != null) {
                    DanmakuView danmakuView = (DanmakuView) target;
                    // The count is bumped before the test, so retries wait 100, 200, 300 and 400
                    // ms. On the fifth run, or once the static DanmakuView check returns true,
                    // message 7 is removed and message 3 is sent.
                    int retryCount = danmakuView.mResumeTryCount + 1;
                    danmakuView.mResumeTryCount = retryCount;
                    if (retryCount <= 4 && !DanmakuView.切购免切买免全勿(danmakuView)) {
                        handler.postDelayed(this, ((DanmakuView) target).mResumeTryCount * 100L);
                    } else {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(3);
                    }
                }
                return;
            case 9:
                Pump pump = (Pump) target;
                pump.owner.getClass();
                try
                {
                    // A Throwable from step is wrapped with the request into a failure result for
                    // the owner, and finish is skipped. finish runs only after step completes
                    // normally.
                    pump.step();
                } catch (Throwable e)
                {
                    ParseRequestItem result = ParseRequestItem.create(pump.request, null, e);
                    pump.owner.fail(result);
                    return;
                }
                pump.finish();
                return;
            case 10:
                Transition transition = (Transition) target;
                transition.host.endViewTransition(transition.view);
                // The callback runs only after the host has ended the transition for that view.
                transition.callback.run();
                return;
            case 11:
                Dispatcher.dispatch(4, (ArrayList) target);
                return;
            case 12:
                Pager pager = (Pager) target;
                DetailActivity detailActivity = pager.activity;
                TvRecyclerView recyclerView = detailActivity.recyclerView;
                int position = pager.position - 1;
                // Scrolls to the item before pager.position, so position 5 goes to index 4.
                // Position 0 would give −1, so the activity's lastPosition is used instead.
                recyclerView.scrollToPosition(position < 0 ? detailActivity.lastPosition : position);
                return;
            case 13:
                ((DetailActivity) ((ActivityHolder) target).activity).finish();
                // The cache is cleared only after finish() has been requested on the detail
                // activity.
                CacheHelper.clearCache();
                return;
            case 14:
                DialogFragment dialog = (DialogFragment) target;
                dialog.mOnDismissListener.onDismiss(dialog.mDialog);
                return;
            case 15:
                Poller poller_ = (Poller) target;
                // lastTime and started are reset before the listener runs, so the listener
                // observes the fresh state. A null listener is skipped.
                poller_.lastTime = 0L;
                poller_.started = true;
                PollListener listener = poller_.handler;
                if (listener != null) {
                    listener.run();
                }
                return;
            case 16:
                Drawable drawable = (Drawable) target;
                // The flag is set before invalidateSelf, so the redraw that call requests sees the
                // new value.
                drawable.setFlag(true);
                drawable.invalidateSelf();
                return;
            case 17:
                // Peek the drawer at the touched edge unless it is locked
                DrawerHolder drawerHolder = (DrawerHolder) target;
                // Only connectionGap pixels of the drawer are
                // exposed. For a 300 px left drawer with a 20 px gap the target left edge is -280.
                // For a right drawer in a 1080 px layout it is 1060.
                int connectionGap = drawerHolder.helper.peekPixels;
                int gravity = drawerHolder.gravity;
                boolean isLeftDrawer = gravity == Gravity.LEFT;
                DrawerLayout drawer = drawerHolder.drawer;
                View drawerView;
                int targetPosition = 0;
                if (isLeftDrawer) {
                    drawerView = drawer.findDrawerWithGravity(Gravity.LEFT);
                    if (drawerView != null) {
                        targetPosition = -drawerView.getWidth();
                    }
                    // With no left drawer, the target becomes just connectionGap, but the move
                    // below is skipped because drawerView is null.
                    targetPosition += connectionGap;
                } else {
                    drawerView = drawer.findDrawerWithGravity(Gravity.RIGHT);
                    targetPosition = drawer.getWidth() - connectionGap;
                }
                // The move happens only while the drawer is less exposed than the peek target
                // (left edge below it on the left, above it on the right) and its lock mode is
                // unlocked. A drawer already at or beyond the peek point is left alone.
                if (drawerView != null && ((isLeftDrawer && drawerView.getLeft() < targetPosition) || (!isLeftDrawer && drawerView.getLeft() > targetPosition)) && drawer.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    LayoutParams layoutParams = (LayoutParams) drawerView.getLayoutParams();
                    drawerHolder.helper.moveView(drawerView, targetPosition, drawerView.getTop());
                    layoutParams.open = true;
                    drawer.invalidate();
                    // Peeking one side closes the opposite drawer with animation, so both drawers
                    // are never open together from this path.
                    View otherDrawer = drawer.findDrawerWithGravity(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawer.closeDrawer(otherDrawer, true);
                    }
                    // Each child receives a single ACTION_CANCEL so it stops tracking the touch
                    // the drawer took over. The flag stops later runs from resending it until
                    // something clears the flag.
                    if (!drawer.mChildrenCanceledTouch) {
                        long time = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawer.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            drawer.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawer.mChildrenCanceledTouch = true;
                    }
                }
                return;
            case 18:
                Slider slider = (Slider) target;
                slider.animator = null;
                slider.drawableStateChanged();
                return;
            case 19:
                Anim anim = (Anim) target;
                int stage = anim.stage;
                ValueAnimator animator = anim.animator;
                // Stage 1 cancels the running animator first, stage 2 reuses it as it is, and any
                // other stage returns without change. Both accepted stages move to stage 3 and
                // animate from the current value down to 0 over 500 ms, for example from 0.6 to 0.
                if (stage != 1) {
                    if (stage != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                anim.stage = 3;
                Object value = animator.getAnimatedValue();
                animator.setFloatValues((Float) value, 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            case 20:
                ((TaskHolder) target).task.getClass();
                return;
            case 21:
                ((androidx.fragment.app.u5207u8d2du514du5207u4e70u514du5168u52ff) target).切切完费免购免();
                return;
            case 22:
                ((FragmentManager) target).execPendingActions(true);
                return;
            case 23:
                // Collect the invalidated table ids and notify the observers
                Set invalidatedTables = null;
                // The read lock covers the whole check. The finally block releases it on every
                // exit, including the early returns inside the try.
                Lock readLock = ((Tracker) target).db.readWriteLock.readLock();
                DialogHelper.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                try
                {
                    if (!((Tracker) target).isInitialized()) {
                        return;
                    }
                    // compareAndSet clears the pending flag atomically, so when several runs are
                    // queued for one change, only one of them reads the log.
                    if (!((Tracker) target).pendingFlag.compareAndSet(true, false)) {
                        return;
                    }
                    // Returns without reading the log while the writable database already has a
                    // transaction open.
                    if (((Tracker) target).db.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    SupportDatabase database = ((Tracker) target).db.getOpenHelper().getWritableDatabase();
                    database.beginTransaction();
                    try
                    {
                        // The ids are read, and syncTask runs when any are found, inside one
                        // transaction that commits only if both succeed.
                        invalidatedTables = getInvalidatedTableIds();
                        database.setTransactionSuccessful();
                    } finally
                    {
                        database.endTransaction();
                    }
                } catch (IllegalStateException ex)
                {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                    // A closed or failing database is logged and falls back to SetAction.INSTANCE
                    // instead of propagating the error.
                    invalidatedTables = SetAction.INSTANCE;
                } catch (SQLiteException ex)
                {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                    invalidatedTables = SetAction.INSTANCE;
                } finally {
                    readLock.unlock();
                    ((Tracker) target).getClass();
                }
                // invalidatedTables is never null here. Every path that leaves it null returns
                // from inside the try before reaching this point.
                if (!invalidatedTables.isEmpty()) {
                    Tracker tracker_ = ((Tracker) target);
                    // The observers monitor is held for the whole loop, and each observer receives
                    // the same set instance.
                    synchronized (tracker_.observers) {
                        Iterator iterator = tracker_.observers.iterator();
                        Map.Entry entry;
                        while (iterator.hasNext()) {
                            entry = (Map.Entry) iterator.next();
                            ((Observer) entry.getValue()).onInvalidated(invalidatedTables);
                        }
                    }
                }
                return;
            case 24:
                detachPending();
                return;
            case 25:
                LivePlayActivity livePlayActivity = (LivePlayActivity) (((LiveActivityHolder) target).activity);
                livePlayActivity.player.kind();
                return;
            case 26:
                ((OnSelectListener) target).onSelected();
                return;
            case 27:
                ServiceReleaseTask releaseTask = (ServiceReleaseTask) target;
                BoundServiceMap services = releaseTask.registry.entries;
                ConnectionBase connection = releaseTask.connection;
                connection.getClass();
                // Removes the registry entry keyed by the binder of the connection's inner
                // connection. connection.getClass() throws NullPointerException first if the task
                // holds no connection.
                services.remove(((ServiceHolder) connection).connection.getBinder());
                return;
            case 28:
                ServiceUnbindTask unbindTask = (ServiceUnbindTask) target;
                // Same removal as kind 27, keyed by the binder of the bound holder's inner
                // connection, but without the null check on the connection first.
                unbindTask.registry.entries.remove(((BoundServiceHolder) unbindTask.connection).connection.getBinder());
                return;
            default:
                // Any kind without its own case runs the same step, fail and finish sequence as
                // kind 9.
                Pump pump_ = (Pump) target;
                pump_.owner.getClass();
                try {
                    pump_.step();
                } catch (Throwable e) {
                    ParseRequestItem result = ParseRequestItem.create(pump_.request, null, e);
                    pump_.owner.fail(result);
                    return;
                }
                pump_.finish();
                return;
        }
    }

    /**
     * Reads every row of room_table_modification_log whose invalidated column is 1 and collects
     * column 0 of each row into an id set. Kind 23 calls this inside its own transaction. When at
     * least one id is found, it executes the tracker's syncTask statement, and throws
     * IllegalStateException if that statement is null.
     */
    public Set getInvalidatedTableIds() {
        Set ids;
        Tracker tracker = (Tracker) target;
        IdSetBuilder invalidatedIds = new IdSetBuilder();
        SimpleQuery query = new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1);
        Cursor cursor = tracker.db.query(query, null);
        Throwable cursorHolder = null;
        try {
            while (cursor.moveToNext()) {
                invalidatedIds.add(cursor.getInt(0));
            }
        } catch (Throwable throwable) {
            // The throwable is recorded before being rethrown, so close receives it along with the
            // cursor.
            cursorHolder = throwable;
            throw throwable;
        } finally {
            ProberBase.close(cursor, cursorHolder);
        }
        ids = invalidatedIds.build();
        // An empty result is returned as it is, without touching syncTask.
        if (!ids.isEmpty()) {
            CleanupStatement helper = ((Tracker)target).syncTask;
            boolean hasHelper = helper != null;
            if (hasHelper) {
                helper = ((Tracker)target).syncTask;
                if (helper == null) {
                    throw new IllegalArgumentException(("Required value was null.").toString());
                }
                helper.execute();
            } else {
                throw new IllegalStateException(("Required value was null.").toString());
            }
        }
        return ids;
    }
}
