// Stand-in for android-file-chooser's ChooserDialog (com.obsez, not served): a dialog that lists
// the folders (and, unless limited to folders, the files) under a start folder, lets the user walk
// into them or up with "..", and hands the picked folder or file to a Result.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Builds an AlertDialog over an adapter whose names stay in step with the entries list, so a
 * tapped position maps to the same File. refresh() rebuilds both lists whenever currentDir
 * changes, and choose() dismisses the dialog before it reports to the Result. This stub offers few
 * of the library's options: there are no icons, custom resources or options menu.
 */
public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private static final String UP = "..";

    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private File currentDir;
    private Result result;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /**
     * This stub takes only the two flags, whereas the library's withFilter also accepts file-name
     * suffixes that limit which files are listed.
     */
    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        if (startFile != null) {
            File file = new File(startFile);
            currentDir = file.isDirectory() ? file : file.getParentFile();
        }
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        if (currentDir == null) {
            currentDir = Environment.getExternalStorageDirectory();
        }
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(currentDir.getAbsolutePath())
                .setAdapter(adapter, null)
                .setNegativeButton(android.R.string.cancel, null);
        if (dirOnly) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    choose(currentDir);
                }
            });
        }
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                ListView list = dialog.getListView();
                // Tapping a row must not close the dialog, so the list gets its own listener.
                list.setOnItemClickListener((parent, view, position, id) -> open(position));
            }
        });
        refresh();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void open(int position) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            currentDir = file;
            refresh();
        } else {
            choose(file);
        }
    }

    private void choose(File file) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result != null) {
            result.onChoosePath(file.getAbsolutePath(), file);
        }
    }

    /** Lists currentDir: ".." first (when there is a parent), then folders, then files, by name. */
    private void refresh() {
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = currentDir.getParentFile();
        if (parent != null) {
            entries.add(parent);
            names.add(UP);
        }
        File[] files = currentDir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                if (!allowHidden && file.isHidden()) {
                    continue;
                }
                if (dirOnly && !file.isDirectory()) {
                    continue;
                }
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        if (dialog != null) {
            dialog.setTitle(currentDir.getAbsolutePath());
        }
    }
}
