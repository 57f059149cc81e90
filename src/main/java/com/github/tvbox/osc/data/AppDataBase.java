package com.github.tvbox.osc.data;

import unnamed.DbSession;
import unnamed.DriveDao;
import unnamed.SqlDatabase;
import unnamed.VodRecordDao;

/**
 * The app database, file tvbox.v1.db: play history (vodRecord), favourites (vodCollect) and
 * saved storage drives (storageDrive). ModeDispatcher.buildDatabase loads AppDataBase_Impl.
 */
public abstract class AppDataBase extends SqlDatabase {

    /** Play history. */
    public abstract VodRecordDao getVodRecordDao();

    /** Favourites. */
    public abstract DbSession getVodCollectDao();

    /** Saved storage drives. */
    public abstract DriveDao getStorageDriveDao();
}
