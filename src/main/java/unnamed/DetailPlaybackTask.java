/*
 * Runnable that performs one playback step on a DetailActivity, selected by step. Steps 1 and 2
 * each make sure the video view is active and then schedule the next step on the view 400 ms
 * later, so step 1 leads through 2 to 3. Step 3 does the same check and then posts an event on the
 * default EventBus. Step 4 replaces the loading dialog with a new one tied to a search callback,
 * and any value not listed enters fullscreen.
 */
package unnamed;

import com.github.tvbox.osc.ui.activity.DetailActivity;

import org.greenrobot.eventbus.EventBus;

public final class DetailPlaybackTask implements Runnable {
    public final int step;
    public final DetailActivity activity;

    public DetailPlaybackTask(DetailActivity detailActivity, int step) {
        this.step = step;
        this.activity = detailActivity;
    }

    @Override
    public final void run() {
        switch (this.step) {
            default: {
                DetailActivity detailActivity = this.activity;
                // The guard keeps fullscreen from being entered again when the activity is already
                // in it.
                if (!detailActivity.inFullscreen) {
                    detailActivity.enterFullscreen();
                }
                return;
            }
            case 4: {
                DetailActivity detailActivity = this.activity;
                SearchCallback searchCallback = new SearchCallback(detailActivity);
                LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
                LoadingDialogHelper.INSTANCE.showLoadingDialog(detailActivity, "\u6b63\u5728\u68c0\u7d22\u5f71\u7247\uff0c\u8bf7\u7a0d\u5019...", searchCallback);
                return;
            }
            case 3: {
                DetailActivity detailActivity = this.activity;
                if (!detailActivity.playerHolder.videoView.isPlaying()) {
                    detailActivity.playerHolder.videoView.ensureActive();
                }
                EventBus.getDefault().post(new IntPayload(34, Integer.valueOf(0)));
                return;
            }
            case 2: {
                DetailActivity detailActivity = this.activity;
                if (!detailActivity.playerHolder.videoView.isPlaying()) {
                    detailActivity.playerHolder.videoView.ensureActive();
                }
                // The delay runs on the video view's message queue, so step 3 runs about 400 ms
                // after this step.
                detailActivity.playerHolder.videoView.postDelayed(new DetailPlaybackTask(detailActivity, 3), 400L);
                return;
            }
            case 1: {
                DetailActivity detailActivity = this.activity;
                if (!detailActivity.playerHolder.videoView.isPlaying()) {
                    detailActivity.playerHolder.videoView.ensureActive();
                }
                detailActivity.playerHolder.videoView.postDelayed(new DetailPlaybackTask(detailActivity, 2), 400L);
                return;
            }
            // Step 0 has no body of its own; it leaves the switch and runs the activation check
            // below without scheduling a further step.
            case 0: 
        }
        DetailActivity detailActivity = this.activity;
        if (!detailActivity.playerHolder.videoView.isPlaying()) {
            detailActivity.playerHolder.videoView.ensureActive();
        }
    }
}
