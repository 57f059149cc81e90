/*
 * Routes Handler messages to one of several targets; the mode given at construction fixes both the
 * target's type and how message codes are read. Mode 0 toggles a player controller's views. Mode 1
 * runs a repeating poll that finds the timed entry under the playback position and posts it on the
 * default EventBus. Mode 2 forwards frame targets to a scheduler. Mode 3 and the default reset a
 * counter on code 102. Returning true stops the Handler's own handleMessage; branches that return
 * false let it run too.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class MessageHandler implements Handler.Callback {
    public final int mode;
    public final Object target;

    public MessageHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                // Codes 100/101 show and hide the message view, 201/202 the hint view and 203/204
                // the loading view; other codes go to the callback listener when one is set.
                int what = message.what;
                BaseController baseController = (BaseController) this.target;
                if (what != 100) {
                    if (what != 101) {
                        switch (what) {
                            case 201:
                                baseController.hintView.setVisibility(View.VISIBLE);
                                return false;
                            case 202:
                                baseController.hintView.setVisibility(View.GONE);
                                return false;
                            case 203:
                                baseController.loadingView.setVisibility(View.VISIBLE);
                                return false;
                            case 204:
                                baseController.loadingView.setVisibility(View.GONE);
                                return false;
                            default:
                                ControllerCallback callBackListener = baseController.callBackListener;
                                if (callBackListener != null) {
                                    callBackListener.handleMessage(message);
                                    return false;
                                }
                                return false;
                        }
                    }
                    baseController.messageView.setVisibility(View.GONE);
                    return false;
                }
                baseController.messageView.setVisibility(View.VISIBLE);
                // Code 100 needs a non-null message.obj, whose toString becomes the shown text.
                baseController.messageView.setText(message.obj.toString());
                return false;
            case 1:
                CueTracker cueTracker = (CueTracker) this.target;
                try {
                    // Default wait before the next tick, used while paused, with no player, or
                    // when no entry matches.
                    long delay = 100;
                    PlaybackSource player = cueTracker.player;
                    if (player != null && player.isPlaying()) {
                        long position = cueTracker.player.getCurrentPosition();
                        List list = cueTracker.entries;
                        TimedEntry found = null;
                        // The search relies on entries ordered by time, and an entry matches when
                        // start <= position <= end. For 0-1000, 2000-3000 and 4000-5000 at 2500,
                        // the first probe (mid 1) matches. At 1500 it narrows to entry 0, passes
                        // it and finds nothing.
                        if (list != null && !list.isEmpty()) {
                            int low = 0;
                            int high = list.size() - 1;
                            // binary search for the entry whose time range contains the position
                            while (low <= high) {
                                int mid = (low + high) / 2;
                                TimedEntry entry = (TimedEntry) list.get(mid);
                                long start = entry.start.millis;
                                if (position < start) {
                                    if (position <= entry.end.millis) {
                                        high = mid - 1;
                                        continue;
                                    }
                                } else {
                                    long end = entry.end.millis;
                                    if (position > end) {
                                        if (position >= start) {
                                            low = mid + 1;
                                            continue;
                                        }
                                    } else if (position < start || position > end) {
                                        continue;
                                    }
                                }
                                found = entry;
                                break;
                            }
                        }
                        // One event is created lazily and reused on every tick, carrying the new
                        // entry each time, or null when nothing matches.
                        if (cueTracker.event == null) {
                            cueTracker.event = new EntryEvent(cueTracker.source);
                        }
                        EntryEvent entryEvent = cueTracker.event;
                        entryEvent.entry = found;
                        EventBus.getDefault().post(entryEvent);
                        if (found != null) {
                            // Wakes exactly at the entry's end: at 2500 inside 2000-3000 the next
                            // tick comes after 500 ms.
                            delay = found.end.millis - position;
                        }
                    }
                    Handler handler = cueTracker.handler;
                    if (handler != null) {
                        // Rescheduling from inside the handler keeps the poll going; once the
                        // tracker's handler is null the chain stops.
                        handler.sendEmptyMessageDelayed(CueTracker.MSG_TICK, delay);
                    }
                    return true;
                } catch (Exception unused) {
                    // A failed poll still schedules the next one, so tracking goes on.
                    if (cueTracker.handler != null) {
                        cueTracker.handler.sendEmptyMessageDelayed(CueTracker.MSG_TICK, 100);
                    }
                    return true;
                }
            case 2:
                int messageWhat = message.what;
                FrameScheduler frameScheduler = (FrameScheduler) this.target;
                // Code 1 hands a ready target to the scheduler and consumes the message; code 2
                // clears it through the target manager but still returns false.
                if (messageWhat == 1) {
                    frameScheduler.onTargetReady((DelayedTarget) message.obj);
                    return true;
                } else if (messageWhat != 2) {
                    return false;
                } else {
                    frameScheduler.targetManager.clear((DelayedTarget) message.obj);
                    return false;
                }
            case 3:
                // Only code 102 resets the activity's counter; other codes are ignored.
                if (message.what == 102) {
                    ((PlayActivity) this.target).counter = 0;
                    return false;
                }
                return false;
            default:
                // The same reset as mode 3, for a PlaybackScreen target.
                if (message.what == 102) {
                    ((PlaybackScreen) this.target).counter = 0;
                    return false;
                }
                return false;
        }
    }
}
