/*
 * Handles a folder picked in a file chooser for DriveActivity. If the folder is already registered
 * as a local drive, it shows a toast and stops. Otherwise it saves the folder as a new local
 * storage drive and posts an IntPayload with action 10 on the default EventBus.
 */
package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public final class FolderPickListener implements ChooserDialog.Result
{
    public final DriveActivity activity;
    
    public FolderPickListener(final DriveActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChoosePath(final String s, final File file) {
        final String absolutePath = file.getAbsolutePath();
        // The duplicate check compares the chosen absolute path with the stored name of each local
        // drive.
        for (final DriveFolderFile driveFolderFile : this.activity.driveFiles) {
            if (driveFolderFile.getDriveType() == DriveType.LOCAL && absolutePath.equals(driveFolderFile.getDriveData().name)) {
                ToastUtils.showToast("\u6b64\u6587\u4ef6\u5939\u4e4b\u524d\u5df2\u88ab\u6dfb\u52a0\u5230\u7a7a\u95f4\u5217\u8868\uff01");
                return;
            }
        }
        AndroidCompatUtils.saveStorageDrive(absolutePath, DriveType.LOCAL, null);
        // Posted only after the save call returns.
        EventBus.getDefault().post(new IntPayload(10));
    }
}
