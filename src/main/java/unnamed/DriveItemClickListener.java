/*
 * Handles a click on one drive entry by opening a dialog for that entry's drive data. The index
 * captured at construction picks which dialog opens and which adapter context it is given.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.adapter.DriveAdapter;

public final class DriveItemClickListener implements View.OnClickListener {

    public final int position;

    public final DriveAdapter adapter;

    public final DriveFolderFile file;

    public DriveItemClickListener(final DriveAdapter driveAdapter, final DriveFolderFile driveFolderFile, final int index) {
        super();
        position = index;
        adapter = driveAdapter;
        file = driveFolderFile;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 opens a DriveDialog with the adapter's WebDAV dialog context; any other value,
        // for example 1 or 5, falls to default and opens a DriveFolderDialog with the Alist
        // context.
        switch (position) {
            default: {
                new DriveFolderDialog(DriveAdapter.alistDialogContext(adapter), file.getDriveData()).show();
                return;
            }
            case 0: {
                new DriveDialog(DriveAdapter.webDavDialogContext(adapter), file.getDriveData()).show();
                return;
            }
        }
    }
}
