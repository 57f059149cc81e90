/*
 * Two-level browser for storage drives. With drive null it lists the saved drives read from the
 * database. With a drive open it lists that drive's current folder. A single background thread
 * reads the database and folder listings, and the results return through the main-thread handler.
 * Back and openParentFolder walk up the folders until the top level is reached. Event 10 reloads
 * the saved drives.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.base.BaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.adapter.DriveAdapter;
import com.obsez.android.lib.filechooser.ChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StorageDrive;
import unnamed.BaseLoader;
import unnamed.DispatchHolder;
import unnamed.ModeDispatcher;
import unnamed.DriveDialog;
import unnamed.DriveFolderDialog;
import unnamed.FolderPickListener;
import unnamed.IntPayload;
import unnamed.ItemHolder;

/**
 * Storage drives: the saved local folders, WebDAV and Alist servers, and the folders inside the
 * opened one. Media files are played in PlayActivity. In delete mode a click on a drive
 * removes it.
 */
public class DriveActivity extends BaseActivity {
    public DriveAdapter adapter;
    public boolean deleteMode;
    /**
     * The top-level list. It is replaced whole by each loadDrives and is shown only while no drive
     * is open.
     */
    public List<DriveFolderFile> driveFiles = new ArrayList<>();
    public View progressView;
    public View emptyView;
    /**
     * Stays null at the drive list and is set while browsing a drive's folders; most methods
     * branch on it.
     */
    public BaseLoader drive;
    public Handler handler;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView removeButton;
    /**
     * A single thread keeps database reads and folder listings in submission order; onDestroy
     * shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        handler = new Handler(Looper.getMainLooper());
        titleView = findViewById(R.id.tvTitle);
        progressView = findViewById(R.id.loading_progress);
        emptyView = findViewById(R.id.tvDriveEmpty);
        removeButton = findViewById(R.id.btnRemoveServer);
        recyclerView = findViewById(R.id.mGridView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriveAdapter(this);
        recyclerView.setAdapter(adapter);
        // DispatchHolder kind 0 handles item clicks; gaining focus routes to its onItemClick and
        // losing focus to clearSelection.
        final DispatchHolder clicks = new DispatchHolder(this, 0);
        adapter.listener = new DriveAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, View view) {
                clicks.onDriveItemClick(position, view);
            }

            @Override
            public void onItemFocus(int position, View view, boolean hasFocus) {
                if (hasFocus) {
                    clicks.onItemClick(position, view);
                } else {
                    clicks.clearSelection(position, view);
                }
            }
        };
        findViewById(R.id.btnAddServer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode can be switched only at the drive list, not inside a folder.
                if (drive == null) {
                    setDeleteMode(!deleteMode);
                }
            }
        });
        EventBus.getDefault().register(this);
        loadDrives();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        executor.shutdownNow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntPayload event) {
        // 10: the saved drives changed.
        if (event.actionId == 10) {
            loadDrives();
        }
    }

    private void setDeleteMode(boolean on) {
        deleteMode = on;
        removeButton.setText(on ? "✓" : "-");
        titleView.setText(on ? "点击删除存储" : "存储");
    }

    private void showAddDialog() {
        final String[] kinds = {"本地", "WebDAV", "Alist"};
        new AlertDialog.Builder(this).setItems(kinds, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // withFilter(true, false) limits the picker to directories and hides hidden
                    // files; the picked folder goes to FolderPickListener.
                    new ChooserDialog(DriveActivity.this)
                            .withFilter(true, false)
                            .withChosenListener(new FolderPickListener(DriveActivity.this))
                            .build()
                            .show();
                } else if (which == 1) {
                    // The null second argument opens the dialog for a new entry.
                    new DriveDialog(DriveActivity.this, null).show();
                } else {
                    new DriveFolderDialog(DriveActivity.this, null).show();
                }
            }
        }).show();
    }

    /**
     * Reads the saved drives and shows them.
     */
    public void loadDrives() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<DriveFolderFile> list = new ArrayList<>();
                // The database is read on the executor thread, and the list is handed to the main
                // thread through the handler.
                for (StorageDrive data : ModeDispatcher.buildDatabase().getStorageDriveDao().getAll()) {
                    list.add(new DriveFolderFile(data));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        driveFiles = list;
                        // If a drive was opened while the read ran, the new list is kept but not
                        // shown until the user returns to the top level.
                        if (drive == null) {
                            showDrives();
                        }
                    }
                });
            }
        });
    }

    private void showDrives() {
        // Returning to the list always closes any open drive.
        drive = null;
        progressView.setVisibility(View.GONE);
        titleView.setText(deleteMode ? "点击删除存储" : "存储");
        adapter.setNewData(driveFiles);
        emptyView.setVisibility(driveFiles.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) emptyView).setText("暂无存储，点击 + 添加");
    }

    /**
     * Lists the drive's current folder in the background; ItemHolder hands the result back.
     */
    public void loadCurrentFolder() {
        // Opening a folder leaves delete mode, so a later click inside a drive never deletes.
        if (deleteMode) {
            setDeleteMode(false);
        }
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The drive is captured because the field can change while the listing runs.
        final BaseLoader loader = drive;
        final ItemHolder itemHolder = new ItemHolder(this);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // listChildren runs off the main thread, delivers the children through ItemHolder,
                // and returns the path text for the title.
                final String location = loader.listChildren(itemHolder);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The title is updated only if the user has not left or switched drives in
                        // the meantime.
                        if (drive == loader) {
                            titleView.setText(loader.rootFolder.name + " " + location);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the children of the current folder; called on the main thread after a listing.
     */
    public void showCurrentFolder(boolean fromCache) {
        // A result that arrives after the user has gone back to the drive list is ignored.
        if (drive == null || drive.currentFolder == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        List<DriveFolderFile> children = drive.currentFolder.getChildren();
        adapter.setNewData(children);
        // The empty text appears when there are no children or at most one.
        emptyView.setVisibility(children == null || children.size() <= 1 ? View.VISIBLE : View.GONE);
        ((TextView) emptyView).setText("空文件夹");
        // A listing taken from cache keeps the current scroll position; a fresh one scrolls back
        // to the top.
        if (!fromCache) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Goes up one level: to the parent folder, or from a drive's top folder back to the drives.
     */
    public void openParentFolder() {
        if (drive == null) {
            showDrives();
            return;
        }
        DriveFolderFile current = drive.currentFolder;
        // A folder with no parent, or one that is its own parent, is the drive's top, so going up
        // returns to the drive list.
        if (current == null || current.parentFolder == null || current.parentFolder == current) {
            showDrives();
            return;
        }
        drive.currentFolder = current.parentFolder;
        loadCurrentFolder();
    }

    @Override
    public void onBackPressed() {
        // Back climbs out of folders first, then leaves delete mode, and only then closes the
        // screen.
        if (drive != null) {
            openParentFolder();
        } else if (deleteMode) {
            setDeleteMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plays the media file at url.
     */
    public static void playFile(DriveActivity activity, String url) {
        // The spinner is hidden first, because a file open may have left it showing.
        activity.progressView.setVisibility(View.GONE);
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
