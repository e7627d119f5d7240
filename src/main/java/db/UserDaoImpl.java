package db;

import android.database.Cursor;

import app.bundle.y_2;

import dao.NotificationWriter;

import query.SqlStatement;

/**
 * The User table's DAO, also built under the name NotificationInserter.
 */
public class UserDaoImpl implements NotificationWriter {
    public final y_2 database;

    public UserDaoImpl(y_2 database) {
        this.database = database;
    }

    @Override
    public int insert(String name) {
        ((i1.a_2) database.a).o("INSERT INTO User (name) SELECT ? WHERE NOT EXISTS (SELECT 1 FROM User WHERE name = ?)",
                name, name);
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
