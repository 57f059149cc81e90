package unnamed;

import com.github.tvbox.osc.ui.activity.DetailActivity;

/**
 * The work behind the "searching" loading dialog of the detail screen: looks the title up across
 * the sources (waiting at most 15 s), then closes the dialog.
 */
public final class SearchCallback implements Runnable {
    public final DetailActivity activity;

    public SearchCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The finally closes the dialog even when the lookup throws, so it never stays on screen.
        try {
            new DetailTask(activity, 4).run();
        } finally {
            LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
        }
    }
}
