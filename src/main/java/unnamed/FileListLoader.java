/*
 * Lists the contents of the current folder under a local root directory, building DriveFolderFile
 * children from java.io.File entries on the first visit and caching them on the folder. Later
 * calls reuse the cached list and only re-sort it. Either way the item holder is notified, with
 * false for a fresh load and true for a cached one, and the full path is returned.
 */
package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.io.File;
import java.util.ArrayList;

public final class FileListLoader extends BaseLoader
{
    @Override
    public final String listChildren(final ItemHolder itemHolder) {
        // With no folder selected yet, an empty-named placeholder with no parent stands for the
        // root itself.
        if (this.currentFolder == null) {
            this.currentFolder = new DriveFolderFile(null, "", 0, false, null, null);
        }
        // Plain concatenation with no separators added here, so the root name and accessing path
        // must already carry them.
        final String path = this.rootFolder.name + this.currentFolder.getAccessingPathStr() + this.currentFolder.name;
        if (this.currentFolder.getChildren() == null) {
            final File[] listFiles = new File(path).listFiles();
            final ArrayList<DriveFolderFile> list = new ArrayList<DriveFolderFile>();
            // listFiles returns null when the path is not a readable directory, and the list then
            // holds only the self entry added below.
            if (listFiles != null) {
                for (final File file : listFiles) {
                    final int lastIndex = file.getName().lastIndexOf(".");
                    final DriveFolderFile currentFolder = this.currentFolder;
                    final String name = file.getName();
                    final boolean isFile = file.isFile();
                    String extension;
                    // Only files get an extension, taken after the last dot: "a.tar.gz" yields
                    // "gz", a name without a dot yields null, and a name ending in a dot yields an
                    // empty string.
                    if (file.isFile() && lastIndex >= 0 && lastIndex < file.getName().length()) {
                        extension = file.getName().substring(lastIndex + 1);
                    }
                    else {
                        extension = null;
                    }
                    list.add(new DriveFolderFile(currentFolder, name, 0, isFile, extension, file.lastModified()));
                }
            }
            // Sorted before the self entry is inserted, so that entry stays at index 0.
            this.sortChildren(list);
            // Entry that is its own parent, placed at the top of the list
            final DriveFolderFile selfEntry = new DriveFolderFile(null, null, 0, false, null, null);
            selfEntry.parentFolder = selfEntry;
            list.add(0, selfEntry);
            this.currentFolder.setChildren(list);
            this.currentFolder.getChildren();
            // false marks a listing freshly read from disk.
            itemHolder.postFolderLoaded(false);
        }
        else {
            // The cached list is re-sorted without touching the disk.
            this.sortChildren(this.currentFolder.getChildren());
            this.currentFolder.getChildren();
            itemHolder.postFolderLoaded(true);
        }
        return path;
    }
}
