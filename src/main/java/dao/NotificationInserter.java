package dao;

import app.bundle.y_2;

import db.UserDaoImpl;

/**
 * The name AppDB_Impl builds the user DAO under; the work is in UserDaoImpl.
 */
public final class NotificationInserter extends UserDaoImpl {
    public NotificationInserter(y_2 database) {
        super(database);
    }
}
