/*
 * Gives the process one lazily built Room database, reached through getInstance, from which the
 * DownloadModelLiteDao is taken.
 */
package com.valroto.foxfast.universal.localStorage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valroto.foxfast.universal.constants.Constants;

/**
 * Room database of the download queue (version 9, one table DownloadModelLite); Room loads DownloadsDatabase_Impl.
 */
public abstract class DownloadsDatabase extends RoomDatabase {

    private static volatile DownloadsDatabase instance;

    public abstract DownloadModelLiteDao downloadModelLiteDao();

    public static DownloadsDatabase getInstance(Context context) {
        // The unlocked check skips locking once the database is built, and volatile lets that
        // check see a fully constructed instance. The second check inside the lock stops two
        // racing threads from both building one.
        if (instance == null) {
            synchronized (DownloadsDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept, so no Activity is held, and the
                    // contexts passed on later calls are ignored.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DownloadsDatabase.class, Constants.DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
