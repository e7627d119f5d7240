/*
 * Lazily creates one AppDB per process, named messages.db, and hands the same instance to every
 * caller such as the notification listener and the load tasks.
 */
package db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.wapp.warecovery.database.AppDB;
import io.wapp.warecovery.database.AppDB_Impl;

/**
 * Holds the process's one database, opened on first use.
 */
public final class DatabaseHolder {
    private static DatabaseHolder instance;

    public final AppDB database;

    private DatabaseHolder(Context context) {
        AppDB_Impl db = new AppDB_Impl();
        db.open(new DatabaseConfiguration(new SupportSQLiteOpenHelper.Factory(), context, "messages.db"));
        this.database = db;
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot each open a database.
     */
    public static synchronized DatabaseHolder getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so holding the database
            // does not keep an activity or service alive.
            instance = new DatabaseHolder(context.getApplicationContext());
        }
        return instance;
    }
}
