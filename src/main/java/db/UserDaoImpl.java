/*
 * Maps a sender name to its User row id, adding the row only when that name is not yet stored.
 */
package db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import dao.NotificationWriter;

import query.SqlStatement;

/**
 * The User table's DAO.
 */
public class UserDaoImpl implements NotificationWriter {
    public final RoomDatabase database;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public int insert(String name) {
        // The name is passed twice, once for the inserted value and once for the NOT EXISTS check.
        // A second call with the same name, for example "Ann" again, inserts nothing.
        database.mDatabase.execSQL(
                "INSERT INTO User (name) SELECT ? WHERE NOT EXISTS (SELECT 1 FROM User WHERE name = ?)", name, name);
        // The id is read back by name, so a new or existing row both return the id stored for that
        // name.
        SqlStatement statement = SqlStatement.acquire("SELECT id FROM User WHERE name = ?", 1);
        statement.bind(1, name);
        try (Cursor cursor = database.query(statement)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            statement.release();
        }
    }
}
