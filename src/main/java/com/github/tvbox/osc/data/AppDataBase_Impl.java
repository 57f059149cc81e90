/*
 * Builds the schema of AppDataBase and opens it as the file tvbox.v1.db through the factory in the
 * DatabaseConfig, with an OpenCallback at VERSION. The callback runs createAllTables on create, on
 * upgrade and on every open, so the three tables exist after any of these paths. It then lets each
 * MigrationHelper in callbackList run its own create or open step. Each DAO is built once per
 * instance, on first request, behind double-checked locking.
 */
package com.github.tvbox.osc.data;

import android.database.sqlite.SQLiteDatabase;

import unnamed.DatabaseConfig;
import unnamed.DatabaseHolder;
import unnamed.DbSession;
import unnamed.DriveDao;
import unnamed.MigrationHelper;
import unnamed.OpenCallback;
import unnamed.VodRecordDao;

/**
 * The schema of AppDataBase and its DAOs, each made once on first use.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * The version handed to OpenCallback; raising it only makes onUpgrade create missing tables,
     * and existing tables keep their old columns.
     */
    static final int VERSION = 1;

    private volatile VodRecordDao recordDao;
    private volatile DbSession collectDao;
    private volatile DriveDao driveDao;

    public AppDataBase_Impl() {
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this again on an existing database leaves its
     * tables and rows as they are.
     */
    static void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `vodRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` TEXT, `updateTime` INTEGER NOT NULL, `sourceKey` TEXT, `dataJson` TEXT, `vodTitle` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vodCollect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` TEXT, `updateTime` INTEGER NOT NULL, `sourceKey` TEXT, `name` TEXT, `pic` TEXT, `vodTitle` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `storageDrive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `configJson` TEXT)");
    }

    @Override
    public DatabaseHolder prepare(DatabaseConfig config) {
        OpenCallback callback = new OpenCallback(VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
                // callbackList may be null; only its MigrationHelper entries are called, and only
                // after the tables exist.
                if (callbackList != null) {
                    for (Object c : callbackList) {
                        if (c instanceof MigrationHelper) {
                            ((MigrationHelper) c).onCreate(db);
                        }
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Nothing is dropped or altered here, so stored history, favourites and drives
                // survive a version change.
                createAllTables(db);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // A restored backup may lack a table; it is created empty.
                createAllTables(db);
                if (callbackList != null) {
                    for (Object c : callbackList) {
                        if (c instanceof MigrationHelper) {
                            ((MigrationHelper) c).onOpen(db);
                        }
                    }
                }
            }
        };
        return config.factory.create(config.context, "tvbox.v1.db", callback);
    }

    @Override
    public VodRecordDao getVodRecordDao() {
        // The first unlocked check keeps later calls lock-free, and the check inside the lock
        // stops two threads from each building a DAO; volatile makes the built DAO visible to
        // other threads.
        if (recordDao == null) {
            synchronized (this) {
                if (recordDao == null) {
                    recordDao = new VodRecordDao(this);
                }
            }
        }
        return recordDao;
    }

    @Override
    public DbSession getVodCollectDao() {
        if (collectDao == null) {
            synchronized (this) {
                if (collectDao == null) {
                    collectDao = new DbSession(this);
                }
            }
        }
        return collectDao;
    }

    @Override
    public DriveDao getStorageDriveDao() {
        if (driveDao == null) {
            synchronized (this) {
                if (driveDao == null) {
                    driveDao = new DriveDao(this);
                }
            }
        }
        return driveDao;
    }
}
