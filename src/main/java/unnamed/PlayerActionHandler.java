/*
 * Gathers many small callbacks into one class: each instance holds a target object and a kind
 * code, and every method casts target to the type it needs. Only the methods that match the target
 * given to the constructor can run without a ClassCastException. The subtitle methods switch on
 * kind, treating 2 as a PlayActivity target and any other value as a PlayerHolder. The other
 * callbacks cover a pager advance, home source selection, message-driven showing and hiding of the
 * player bars, a type lookup over a list of bindings, and reporting of load transfer results.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.media3.common.C;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import org.json.JSONException;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public final class PlayerActionHandler implements OptionChoiceCallback, Observer, TransferListener, ViewStateListener, RefreshRequestListener, OptionsProvider, ActionPerformer {

    /**
     * Object that every method casts to its own expected type, so the constructor used decides
     * which methods are usable on this instance.
     */
    public final Object target;
    /**
     * Chooses the branch in the switch methods. The int constructor also uses it to pick the
     * collection type, and the Field constructor always sets 8.
     */
    public final int kind;

    /**
     * Creates a handler that owns a new empty collection: kind 12 gets a SparseArray, and every
     * other kind gets an ArrayList, which findByClass reads as ClassBinding entries.
     */
    public PlayerActionHandler(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = new SparseArray();
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    /**
     * Reads the current item from the view passed in but moves a different pager, the one held by
     * the DialogEvent target, and only when that pager's 勿买宝完买勿全付 flag is set. A current item of 2
     * requests item 3. The action is reported as handled even when the pager is not moved.
     */
    @Override
    public boolean perform(View view, ActionEvent actionEvent) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) ((DialogEvent) target).pager;
        if (pager.勿买宝完买勿全付) {
            pager.完宝购(currentItem, true);
        }
        return true;
    }

    /**
     * Wraps an existing target. The kind must match the methods that will later be called on this
     * instance.
     */
    public PlayerActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * setAccessible is called once here, so later reflective use of the field is not blocked by
     * Java access checks.
     */
    public PlayerActionHandler(Field field) {
        this.kind = 8;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Gets subtitles from the current player. When the player implements both interfaces, the
     * external list wins because the second check overwrites the first. Kind 2 reads the player
     * from the PlayActivity's videoView, and other kinds read it from the PlayerHolder's
     * playerManager.
     */
    public void showSubtitleChooser() {
        switch (this.kind) {
            case 2: {
                PlayActivity vodController = (PlayActivity) target;
                AbstractPlayer mediaPlayer = vodController.videoView.getMediaPlayer();
                SelectionHolder subtitles = null;
                if (mediaPlayer instanceof SubtitleSource) {
                    subtitles = ((SubtitleSource) mediaPlayer).getInternalSubtitles();
                }
                if (mediaPlayer instanceof ExternalSubtitleSource) {
                    subtitles = ((ExternalSubtitleSource) mediaPlayer).getExternalSubtitles();
                }
                // A null source and an empty track list both stop with a toast, so the dialog
                // opens only when at least one track exists.
                if (subtitles == null) {
                    ToastUtils.showToast("没有内置字幕");
                    return;
                }
                ArrayList tracks = (ArrayList) subtitles.items;
                if (tracks.size() < 1) {
                    ToastUtils.showToast(vodController.getString(R.string.vod_sub_na));
                    return;
                }
                TrackDialog trackDialog = new TrackDialog(vodController);
                trackDialog.setTitle(vodController.getString(R.string.vod_sub_sel));
                trackDialog.cancelable = true;
                Event event = new Event();
                event.activity = vodController;
                event.tracks = tracks;
                event.player = mediaPlayer;
                event.dialog = trackDialog;
                // The same list is given to the Event, shown as the choices, and used to build the
                // initial selection, so indexes in all three line up.
                trackDialog.setChoices(event, tracks, SelectionHolder.buildSelection(tracks, false));
                trackDialog.show();
                return;
            }
            default: {
                PlayerHolder playerHolder = (PlayerHolder) target;
                AbstractPlayer mediaPlayer = playerHolder.playerManager.getMediaPlayer();
                SelectionHolder subtitles = null;
                if (mediaPlayer instanceof SubtitleSource) {
                    subtitles = ((SubtitleSource) mediaPlayer).getInternalSubtitles();
                }
                if (mediaPlayer instanceof ExternalSubtitleSource) {
                    subtitles = ((ExternalSubtitleSource) mediaPlayer).getExternalSubtitles();
                }
                if (subtitles == null) {
                    ToastUtils.showToast(playerHolder.getString(R.string.vod_sub_na));
                    return;
                }
                ArrayList tracks = (ArrayList) subtitles.items;
                if (tracks.size() < 1) {
                    ToastUtils.showToast(playerHolder.getString(R.string.vod_sub_na));
                    return;
                }
                TrackDialog trackDialog = new TrackDialog(playerHolder.activity);
                trackDialog.setTitle(playerHolder.getString(R.string.vod_sub_sel));
                trackDialog.cancelable = true;
                // Here a DialogEvent built from the holder takes the place of the Event used by
                // the kind 2 branch, and the dialog is created on the holder's activity.
                trackDialog.setChoices(new DialogEvent(playerHolder, tracks, mediaPlayer, trackDialog), tracks, SelectionHolder.buildSelection(tracks, false));
                trackDialog.show();
                return;
            }
        }
    }

    /**
     * The target must be a SubtitleTimer. enabled is cleared before refresh, so the refresh runs
     * with the timer switched off.
     */
    public void hideSubtitleSelection() {
        SubtitleTimer timer = (SubtitleTimer) target;
        timer.enabled = false;
        timer.refresh();
    }

    /**
     * Forwards to the platform Fragment held as the target and keeps the request code unchanged,
     * so that fragment's result callback receives it.
     */
    @Override
    public void startActivityForResult2(Intent intent, int i) {
        ((Fragment) target).startActivityForResult(intent, i);
    }

    /**
     * Kind 2 writes to the PlayActivity binding's subtitle view, and any other kind writes to the
     * PlayerHolder binding's view. The value is passed through with no range check.
     */
    public void setSubtitleTextSize(int i) {
        switch (this.kind) {
            case 2:
                ((PlayActivity) target).binding.subtitleView.setTextSize(i);
                break;
            default:
                ((PlayerHolder) target).binding.subtitleView.setTextSize(i);
                break;
        }
    }

    /**
     * The delay is handed unchanged to the subtitle view chosen by kind. A negative or zero value
     * is not filtered here.
     */
    public void applySubtitleDelay(int i) {
        switch (this.kind) {
            case 2:
                ((PlayActivity) target).binding.subtitleView.setSubtitleDelay(i);
                break;
            default:
                ((PlayerHolder) target).binding.subtitleView.setSubtitleDelay(i);
                break;
        }
    }

    /**
     * Mode 0 sets color_FFFFFF text with a color_000000_80 shadow, and mode 1 sets color_FFB6C1
     * text with a color_FFFFFF shadow. Both use radius 3 and offset 2,2, and any other mode leaves
     * the view unchanged.
     */
    public void setSubtitleColorMode(int i) {
        switch (this.kind) {
            case 2: {
                PlayActivity playActivity = (PlayActivity) target;
                if (i == 0) {
                    playActivity.binding.subtitleView.setTextColor(playActivity.getBaseContext().getResources().getColorStateList(R.color.color_FFFFFF));
                    playActivity.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, playActivity.binding.subtitleView.getResources().getColor(R.color.color_000000_80));
                    return;
                } else if (i == 1) {
                    playActivity.binding.subtitleView.setTextColor(playActivity.getBaseContext().getResources().getColorStateList(R.color.color_FFB6C1));
                    playActivity.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, playActivity.binding.subtitleView.getResources().getColor(R.color.color_FFFFFF));
                    return;
                } else {
                    return;
                }
            }
            default: {
                PlayerHolder playerHolder = (PlayerHolder) target;
                if (i == 0) {
                    playerHolder.binding.subtitleView.setTextColor(playerHolder.getContext().getResources().getColorStateList(R.color.color_FFFFFF));
                    playerHolder.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, playerHolder.binding.subtitleView.getResources().getColor(R.color.color_000000_80));
                    return;
                } else if (i == 1) {
                    playerHolder.binding.subtitleView.setTextColor(playerHolder.getContext().getResources().getColorStateList(R.color.color_FFB6C1));
                    playerHolder.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, playerHolder.binding.subtitleView.getResources().getColor(R.color.color_FFFFFF));
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Stores the chosen SourceBean, then reads the home source back from the repository to set the
     * title. The title therefore shows what the repository holds after the update, not the
     * argument itself.
     */
    @Override
    public void onResult(int i, Object obj) {
        SourceBean sourceBean = (SourceBean) obj;
        SourceRepository.get().setSourceBean(sourceBean);
        ((HomeHolder) target).binding.titleView.setText(SourceRepository.get().getHomeSourceBean().getName());
    }

    /**
     * The span end minus start goes through BinarySearcher.durationOf before it is stored; for
     * example, start 1000 and end 5000 pass 4000. An end of C.TIME_UNSET marks the timer as
     * unbounded and disabled, and any other end marks it bounded and enabled. dirty is cleared
     * before refresh.
     */
    public void applyTimeRange(TimeRange timeRange) {
        long start = timeRange.start;
        long end = timeRange.end;
        long duration = BinarySearcher.durationOf(end - start);
        SubtitleTimer timer = (SubtitleTimer) target;
        timer.duration = duration;
        timer.enabled = end != C.TIME_UNSET;
        timer.unbounded = end == C.TIME_UNSET;
        timer.dirty = false;
        timer.refresh();
    }

    /**
     * Does a linear scan in insertion order and returns the value of the first binding whose type
     * is cls or a supertype of it. With bindings [Number, Integer], a lookup for Integer returns
     * the Number binding's value. It returns null on an empty list or when nothing matches.
     */
    public synchronized TypeHandler findByClass(Class cls) {
        int size = ((ArrayList) target).size();
        for (int i = 0; i < size; i++) {
            ClassBinding classBinding = (ClassBinding) ((ArrayList) target).get(i);
            if (classBinding.type.isAssignableFrom(cls)) {
                return classBinding.value;
            }
        }
        return null;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        VodFlowController controller = (VodFlowController) target;
        // The message codes drive the controller's overlay: 1000 and 1001 show or hide the hint,
        // 1002 animates the bars in, 1003 animates them out, and 1004 applies the saved speed.
        switch (i) {
            case 1000:
                controller.hintView.setVisibility(View.VISIBLE);
                break;
            case 1001:
                controller.hintView.setVisibility(View.GONE);
                break;
            case 1002:
                VodFlowController vodFlowController = controller;
                vodFlowController.topBar.setVisibility(View.VISIBLE);
                vodFlowController.topBar.setAlpha(0.0f);
                // Each bar starts transparent and offset by half its height, then slides to 0 and
                // fades in over 250 ms. The top bar comes from above and the bottom bar from
                // below.
                vodFlowController.topBar.setTranslationY((float) (-(vodFlowController.topBar.getHeight() / 2)));
                vodFlowController.topBar.animate().translationY(0.0f).alpha(1.0f).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(null);
                vodFlowController.bottomBar.setVisibility(View.VISIBLE);
                vodFlowController.bottomBar.setAlpha(0.0f);
                vodFlowController.bottomBar.setTranslationY((float) (vodFlowController.bottomBar.getHeight() / 2));
                vodFlowController.bottomBar.animate().translationY(0.0f).alpha(1.0f).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(null);
                vodFlowController.bottomBar.requestFocus();
                // Auto-hide is scheduled 8 s after showing.
                vodFlowController.handler.postDelayed(vodFlowController.hideRunnable, 8000L);
                vodFlowController.controlsView.setVisibility(View.VISIBLE);
                // suppressNextShow skips the focus change once and then clears itself. Otherwise a
                // pending seek focus sends focus to the seek bar once, and in all other cases
                // focus goes to the play button.
                if (!vodFlowController.suppressNextShow) {
                    if (!vodFlowController.seekFocusPending) {
                        vodFlowController.playButton.requestFocus();
                        break;
                    } else {
                        vodFlowController.seekBar.requestFocus();
                        vodFlowController.seekFocusPending = false;
                        break;
                    }
                } else {
                    vodFlowController.suppressNextShow = false;
                    break;
                }
            case 1003:
                // Each bar gets its own FlowAnimListener, tagged 0 or 1 and holding this handler.
                // controlsView is hidden at once while the bars are still animating out.
                controller.topBar.animate().translationY((float) (-(controller.topBar.getHeight() / 2))).alpha(0.0f).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(new FlowAnimListener(this, 0));
                controller.bottomBar.animate().translationY((float) (controller.bottomBar.getHeight() / 2)).alpha(0.0f).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(new FlowAnimListener(this, 1));
                controller.controlsView.setVisibility(View.GONE);
                break;
            // Until the player is ready, code 1004 posts itself again every 100 ms, so the "sp"
            // speed from playerConfig is applied as soon as the player is ready. A JSON error is
            // printed and not retried.
            case 1004:
                if (controller.isPlayerReady()) {
                    try {
                        controller.player.setSpeed((float) controller.playerConfig.getDouble("sp"));
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                } else {
                    controller.handler.sendEmptyMessageDelayed(1004, 100);
                    break;
                }
        }
    }

    /**
     * Labels a SourceBean by its name. obj must be a SourceBean.
     */
    @Override
    public String describe(Object obj) {
        return ((SourceBean) obj).getName();
    }

    /**
     * When a receiver is present, the IOException is passed to its errorSink. DONT_RETRY is
     * returned in every case, whatever the error or the int argument.
     */
    @Override
    public LoadAction onLoadError(DataSpec dataSpec, long elapsedMs, long loadMs, IOException iOException, int i) {
        LoadErrorReceiver receiver = (LoadErrorReceiver) target;
        if (receiver != null) {
            receiver.errorSink.reportError(iOException);
        }
        return SelectionHolder.DONT_RETRY;
    }

    /**
     * Reads ViewFinder.ready while holding ViewFinder.lock and acts only after releasing it. When
     * ready, it calls receiver.retry(); otherwise it reports an IOException that wraps a
     * ConcurrentModificationException. A null target does nothing.
     */
    @Override
    public void onLoadCompleted(DataSpec dataSpec, long elapsedMs, long loadMs) {
        LoadErrorReceiver receiver = (LoadErrorReceiver) target;
        if (receiver == null) {
            return;
        }
        boolean ready = false;
        synchronized (ViewFinder.lock) {
            ready = ViewFinder.ready;
        }
        if (ready) {
            receiver.retry();
        } else {
            receiver.errorSink.reportError(new IOException(new ConcurrentModificationException()));
        }
    }

    /**
     * Start events need no action and are ignored.
     */
    @Override
    public void onLoadStarted(DataSpec dataSpec, long elapsedMs, long loadMs, boolean flag) {
    }

    /**
     * All refresh handling is in the target; this handler only casts the target and forwards the
     * call.
     */
    @Override
    public void onRefreshRequested() {
        ((androidx.fragment.app.u8d2du5207u8d39u52ffu52ff) target).宝盒完全免费();
    }
}
