package io.wapp.warecovery.database;

import app.bundle.y_2;

import dao.NotificationQuery;
import dao.NotificationWriter;

/**
 * Each getter returns the DAO for one table; AppDB_Impl creates both lazily.
 */
public abstract class AppDB extends y_2 {
    public abstract NotificationWriter getUserDao();

    public abstract NotificationQuery getMessageDao();

}
