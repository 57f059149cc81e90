package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Reports a live playlist load on the live screen (the ParseTask's target): tag 0 a failure,
 * tag 1 an empty list, tag 2 loaded groups, which are shown.
 */
public final class UiUpdateTask implements Runnable {
    public final ParseTask task;
    public final int tag;

    public UiUpdateTask(ParseTask task, int tag) {
        this.task = task;
        this.tag = tag;
    }

    @Override
    public void run() {
        // The cast runs before the switch, so a target that is not a LivePlayActivity throws for
        // every tag.
        LivePlayActivity activity = (LivePlayActivity) task.target;
        switch (tag) {
            case 0:
                ToastUtils.showToast("直播源加载失败");
                break;
            case 1:
                ToastUtils.showToast("频道列表为空");
                break;
            // Any tag other than 0 or 1 shows the groups, not only 2.
            default:
                activity.showChannelGroups();
                break;
        }
    }
}
