/*
 * Runs one of several jobs against a DetailActivity, chosen by the action code given at
 * construction. Actions 0 and 1 scroll the episode list to the playing item. Action 2 stops the
 * countdown and pauses the video. Actions 3 and 4 run a FetchCallable on a one-off executor with a
 * 15 second limit, and complete the activity's result sink with an error if it fails. Action 5
 * tears down the player and the fetch executor. Any other code posts the remaining countdown time
 * and reschedules itself every minute on the activity's handler.
 */
package unnamed;

import android.os.SystemClock;

import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public final class DetailTask implements Runnable {
    public final int action;
    public final DetailActivity activity;

    public DetailTask(DetailActivity detailActivity, int action) {
        this.action = action;
        this.activity = detailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DetailActivity detailActivity = this.activity;
                int playIndex = detailActivity.playState.playIndex;
                int pageSize = detailActivity.pageSize;
                // The list scrolls within the page only when playIndex lies on the current page:
                // pageIndex 1 with pageSize 10 covers indices 10 to 19. Otherwise it jumps to
                // position 0.
                if (playIndex >= detailActivity.pageIndex * pageSize && playIndex < (detailActivity.pageIndex * pageSize) + pageSize) {
                    // Page-relative position: pageSize 10 and playIndex 13 give 3; playIndex 19
                    // gives -1, which is replaced by the page's last position 9 below.
                    int position = (playIndex + 1) % pageSize - 1;
                    TvRecyclerView tvRecyclerView = detailActivity.recyclerView;
                    if (position < 0) {
                        position = pageSize - 1;
                    }
                    tvRecyclerView.scrollToPosition(position);
                    return;
                }
                detailActivity.recyclerView.scrollToPosition(0);
                return;
            case 1:
                DetailActivity detailActivity2 = this.activity;
                // Uses the absolute playIndex as the list position, unlike case 0, which converts
                // it to a position within the page.
                detailActivity2.recyclerView.scrollToPosition(detailActivity2.playState.playIndex);
                return;
            case 2:
                DetailActivity detailActivity3 = this.activity;
                // Clears both countdown fields and removes the pending clockTask before pausing.
                // The event sends 0 as the remaining time, matching what the default case would
                // compute from cleared fields.
                detailActivity3.remainingMillis = 0L;
                detailActivity3.startMillis = 0L;
                detailActivity3.handler.removeCallbacks(detailActivity3.clockTask);
                detailActivity3.playerHolder.videoView.pause();
                EventBus.getDefault().post(new IntPayload(34, Integer.valueOf(0)));
                return;
            case 3:
                // Each call makes its own single-thread executor and blocks this thread for up to
                // 15000 ms waiting for the fetch.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                FutureTask futureTask = new FutureTask(new FetchCallable(this, 0));
                newSingleThreadExecutor.execute(futureTask);
                try {
                    futureTask.get(15000L, TimeUnit.MILLISECONDS);
                    return;
                } catch (InterruptedException | ExecutionException | TimeoutException unused) {
                    DetailActivity detailActivity4 = this.activity;
                    ResultSink resultSink = detailActivity4.resultSink;
                    if (resultSink != null) {
                        resultSink.complete(resultSink.token, Result.err(detailActivity4.errorMessage));
                        AppUtils.logInfo("检索超时");
                    }
                    futureTask.cancel(true);
                    return;
                } finally {
                    // Shut down on every path so the executor's thread can end once the task
                    // finishes; shutdown does not stop a task that is already running.
                    newSingleThreadExecutor.shutdown();
                }
            case 4:
                ExecutorService newSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
                // Same as case 3, except FetchCallable receives 1 instead of 0 as its second
                // argument.
                FutureTask futureTask2 = new FutureTask(new FetchCallable(this, 1));
                newSingleThreadExecutor2.execute(futureTask2);
                try {
                    futureTask2.get(15000L, TimeUnit.MILLISECONDS);
                    return;
                } catch (InterruptedException | ExecutionException | TimeoutException unused) {
                    DetailActivity detailActivity6 = this.activity;
                    ResultSink resultSink2 = detailActivity6.resultSink;
                    if (resultSink2 != null) {
                        resultSink2.complete(resultSink2.token, Result.err(detailActivity6.errorMessage));
                        AppUtils.logInfo("检索超时");
                    }
                    futureTask2.cancel(true);
                    return;
                } finally {
                    newSingleThreadExecutor2.shutdown();
                }
            case 5:
                PlayerHolder playerHolder = this.activity.playerHolder;
                // The video view is released before the fetch executor is stopped and before the
                // activity's releasePlayer runs.
                if (playerHolder != null && playerHolder.videoView != null) {
                    playerHolder.videoView.release();
                }
                ExecutorService executorService = this.activity.resultSink.executor;
                if (executorService != null) {
                    try {
                        // shutdownNow interrupts running fetches. Anything it throws is swallowed
                        // so that releasePlayer still runs.
                        executorService.shutdownNow();
                    } catch (Throwable unused2) {
                    }
                }
                DetailActivity.releasePlayer(this.activity);
                return;
            default:
                DetailActivity detailActivity5 = this.activity;
                // Remaining time is the stored remaining time minus the time elapsed since
                // startMillis, floored at 0. For example, 600000 remaining with 90000 elapsed
                // gives 510000, and 100000 elapsed against 60000 remaining gives 0.
                long max = Math.max(0L, detailActivity5.remainingMillis - (SystemClock.uptimeMillis() - detailActivity5.startMillis));
                EventBus.getDefault().post(new IntPayload(34, Long.valueOf(max)));
                // Re-posts this same task every 60000 ms, so it repeats until it is removed from
                // the handler.
                detailActivity5.handler.postDelayed(this, 60000L);
                return;
        }
    }
}
