/*
 * Routes seek bar callbacks to one of three player screens chosen by mode: 0 for a
 * LivePlayActivity, 1 for a VodController, and any other value for a VodFlowController. A drag
 * start sets the target's seeking flag and, for the controllers, pauses auto-hide; drag moves show
 * the time under the thumb; drag end maps progress to a position, seeks, clears the flag and
 * resumes hiding. The mode must match the target's real type, since each branch casts it.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.SeekBar;

import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Adapter that consolidates the OnSeekBarChangeListener callbacks of several
 * screens into one concrete class.
 */
public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    /** Selects which kind of target the callbacks act on. */
    public final int mode;
    /** The parent object holding the seek bar. */
    public final KeyEvent.Callback target;

    /**
     * Mode 0 expects a LivePlayActivity, 1 a VodController and any other value a
     * VodFlowController; a mismatch fails with ClassCastException on the first callback.
     */
    public PlaybackSeekListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStartTrackingTouch (SeekBar seekBar) {
        switch (mode) {
            case 0: {
                ((LivePlayActivity) target).seeking = true;
                break;
            }
            case 1: {
                VodController vod = (VodController) target;
                vod.seeking = true;
                vod.handler.startSeek();
                vod.handler.pauseAutoHide();
                // Cancel any pending hide so the controls stay up during the drag;
                // onStopTrackingTouch reposts it.
                vod.seekHandler.removeCallbacks(vod.hideRunnable);
                break;
            }
            // This branch touches no hide runnable, neither here nor on release.
            default: {
                VodFlowController flow = (VodFlowController) target;
                flow.seeking = true;
                flow.handler.startSeek();
                flow.handler.pauseAutoHide();
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch (SeekBar seekBar) {
        switch (mode) {
            case 0: {
                LivePlayActivity live = (LivePlayActivity) target;
                live.seeking = false;
                long duration = live.player.getDuration();
                // Scale progress to a position: duration 120000, progress 25 and max 100 give
                // 3000000 / 100 = 30000; multiplying first in long keeps precision, and max must
                // be nonzero.
                long newposition = (duration * seekBar.getProgress()) / seekBar.getMax();
                live.player.seekTo((int) newposition);
                break;
            }
            case 1: {
                int mStep = VodController.seekStep;
                VodController vod = (VodController) target;
                long duration = ((PlaybackControl) vod.handler.playerControl).getDuration();
                long newposition = (duration * seekBar.getProgress()) / seekBar.getMax();
                vod.handler.seekTo((int) newposition);
                vod.seeking = false;
                vod.handler.endSeek();
                vod.handler.resumeAutoHide();
                // Restart the hide timer cancelled at drag start, so the controls vanish 8 seconds
                // after release.
                vod.seekHandler.postDelayed(vod.hideRunnable, 8000L);
                break;
            }
            default: {
                int mStep = VodFlowController.seekStep;
                VodFlowController flow = (VodFlowController) target;
                long duration = ((PlaybackControl) flow.handler.playerControl).getDuration();
                long newposition = (duration * seekBar.getProgress()) / seekBar.getMax();
                flow.handler.seekTo((int) newposition);
                flow.seeking = false;
                flow.handler.endSeek();
                flow.handler.resumeAutoHide();
                break;
            }
        }
    }

    /**
     * Each branch acts only when the change comes from the user, leaving programmatic progress
     * updates untouched, and converts progress to a time with the same formula as
     * onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromTrackingTouch) {
        switch (mode) {
            case 0: {
                if(fromTrackingTouch){
                    LivePlayActivity live = (LivePlayActivity) target;
                    // Push the hide deadline back to 6 seconds on every drag step, so the controls
                    // hide only after the user stops moving.
                    live.handler.removeCallbacks(live.hideRunnable);
                    live.handler.postDelayed(live.hideRunnable, 6000L);
                    long duration = live.player.getDuration();
                    long newPosition = (duration * newProgress) / seekBar.getMax();
                    // The time label is optional; without it the computed position is simply
                    // discarded.
                    if (live.seekTimeView != null) {
                        live.seekTimeView.setText(DialogHelper.formatTime((int) newPosition));
                    }
                }
                break;
            }
            case 1: {
                if(fromTrackingTouch){
                    int mStep = VodController.seekStep;
                    VodController vod = (VodController) target;
                    long duration = ((PlaybackControl) vod.handler.playerControl).getDuration();
                    long newPosition = (duration * newProgress) / seekBar.getMax();
                    if (vod.seekTimeView != null) {
                        vod.seekTimeView.setText(DialogHelper.formatTime((int) newPosition));
                    }
                }
                break;
            }
            default: {
                if(fromTrackingTouch){
                    int mStep = VodFlowController.seekStep;
                    VodFlowController flow = (VodFlowController) target;
                    long duration = ((PlaybackControl) flow.handler.playerControl).getDuration();
                    long newPosition = (duration * newProgress) / seekBar.getMax();
                    if (flow.seekTimeView != null) {
                        flow.seekTimeView.setText(DialogHelper.formatTime((int) newPosition));
                    }
                }
                break;
            }
        }
    }
}
