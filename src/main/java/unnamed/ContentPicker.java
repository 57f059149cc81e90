/*
 * Declares two entry points, a dialog and a page, that each take an activity, image and video path
 * lists, a preview flag and a callback.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public interface ContentPicker {
	void openDialog(final Activity activity,
			final ArrayList imagePaths,
			final ArrayList videoPaths,
			boolean preview,
			PermissionOutcomeCallback imagesPickListener);

	void openPage(final Activity activity,
			final ArrayList imagePaths,
			final ArrayList videoPaths,
			boolean preview,
			PermissionOutcomeCallback imagesPickListener);
}
