/*
 * Declares the Room database and its two accessors, one returning a NotificationWriter and one a
 * NotificationQuery.
 */
package io.wapp.warecovery.database;

import androidx.room.RoomDatabase;

import dao.NotificationQuery;
import dao.NotificationWriter;

public abstract class AppDB extends RoomDatabase {
    public abstract NotificationWriter getUserDao();

    public abstract NotificationQuery getMessageDao();

}
