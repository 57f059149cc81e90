package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

/**
 * Lets the user pick a local subtitle file and loads it into the playing screen's subtitle view.
 */
public final class SubtitleFileListener implements ChooserDialog.Result {
    public final PlayActivity activity;

    public SubtitleFileListener(PlayActivity activity) {
        this.activity = activity;
    }

    /** Opens the file chooser. */
    public void openFileChooser() {
        new ChooserDialog(activity)
                .withFilter(false, false)
                .withChosenListener(this)
                .build()
                .show();
    }

    @Override
    public void onChoosePath(String path, File file) {
        // Null or a directory is ignored, so only a chosen file is loaded.
        if (file == null || file.isDirectory()) {
            return;
        }
        // Passes the absolute path to the player's subtitle view.
        activity.setSubtitle(file.getAbsolutePath());
    }
}
