package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the folders of one storage drive. rootFolder is the saved drive entry, currentFolder the
 * folder being shown; listChildren fills currentFolder's children and returns its location.
 * listChildren does blocking I/O, so it is called off the main thread.
 */
public abstract class BaseLoader {
    public DriveFolderFile rootFolder;
    public DriveFolderFile currentFolder;

    public abstract String listChildren(ItemHolder itemHolder);

    /**
     * Folders come before files; within each group names are compared ignoring case.
     */
    public void sortChildren(List<DriveFolderFile> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<DriveFolderFile>() {
            @Override
            public int compare(DriveFolderFile a, DriveFolderFile b) {
                if (a.isFile != b.isFile) {
                    // Files sort after folders whatever their names.
                    return a.isFile ? 1 : -1;
                }
                // A null name sorts as the empty string, so ahead of named entries in its group.
                String n1 = a.name == null ? "" : a.name;
                String n2 = b.name == null ? "" : b.name;
                return n1.compareToIgnoreCase(n2);
            }
        });
    }

    /**
     * Fills currentFolder's children from the listing the first time, with the up entry on top (a
     * listing that fails shows its message and leaves only that entry); later calls re-sort them.
     */
    public void fillChildren(ItemHolder itemHolder, Callable<List<DriveFolderFile>> listing) {
        // A non-null list, even an empty one, counts as loaded; then only the sort repeats.
        if (this.currentFolder.getChildren() == null) {
            List<DriveFolderFile> list = new ArrayList<>();
            try {
                list = listing.call();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(e.getMessage());
            }
            sortChildren(list);
            // Added after sorting so it starts first.
            addUpEntry(list);
            this.currentFolder.setChildren(list);
            itemHolder.postFolderLoaded(false);
        } else {
            // The up entry, a folder with a null name, stays first because the sort is stable.
            sortChildren(this.currentFolder.getChildren());
            itemHolder.postFolderLoaded(true);
        }
    }

    /**
     * Adds the entry that is its own parent at the top of the list; clicking it goes up a level.
     */
    public static void addUpEntry(List<DriveFolderFile> list) {
        DriveFolderFile selfEntry = new DriveFolderFile(null, null, 0, false, null, null);
        selfEntry.parentFolder = selfEntry;
        list.add(0, selfEntry);
    }
}
