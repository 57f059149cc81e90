/*
 * Handles a backup-screen click according to mode. Mode 0 backs up the app database, and any other
 * mode runs a separate background task. Both paths call host.prepare first. Each then shuts down
 * any executor still stored on host and replaces it with a fresh single-thread executor, so a
 * newly started job gets its own executor.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupHost host;
    public final int mode;
    public BackupClickListener(BackupHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:{
                host.prepare();
                File dbFile = null;
                try {
                    // The database is closed and then rebuilt whether or not the file exists.
                    // dbFile is kept only when the file exists; a null dbFile means there is no
                    // data to back up.
                    ModeDispatcher.closeDatabase();
                    dbFile = App.instance.getDatabasePath("tvbox.v1.db");
                    if (dbFile.exists()) {
                        ModeDispatcher.buildDatabase();
                    } else {
                        ModeDispatcher.buildDatabase();
                        dbFile = null;
                    }
                    if(null != dbFile){
                        try{
                            ExecutorService executorService = host.executor;
                            if(null != executorService){
                                // shutdownNow interrupts the previous job before a new executor is
                                // stored in host.executor.
                                executorService.shutdownNow();
                                host.executor = null;
                            }
                        }catch (Throwable th){
                            th.printStackTrace();
                        }
                        host.executor = Executors.newSingleThreadExecutor();
                        // back up the database file
                        host.executor.execute(new ActionRunnable(dbFile,16));
                    }else{
                        ToastUtils.showToast("应用数据为空无需备份！");
                    }
                } catch (IOException ex) {
                    ToastUtils.showToast("WebDav备份出现一点问题");
                }
            }break;
            default:{
                host.prepare();
                try{
                    ExecutorService executorService = host.executor;
                    if(null != executorService){
                        executorService.shutdownNow();
                        host.executor = null;
                    }
                }catch (Throwable th){
                    th.printStackTrace();
                }
                host.executor = Executors.newSingleThreadExecutor();
                host.executor.execute(new ActionTask(6));
            }
        }
    }
}
