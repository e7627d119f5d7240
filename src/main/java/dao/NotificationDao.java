/*
 * Writes and reads rows of the Message table through the Room database's underlying SQLite handle.
 * Inserts go straight through execSQL with bound arguments. Reads use a pooled SqlStatement that
 * is bound, queried, mapped into MessageEntity objects, and released in finally.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import entities.MessageEntity;
import query.SqlStatement;
import util.CursorHelper;

/**
 * The Message table's DAO.
 */
public final class NotificationDao implements NotificationQuery {
    public final RoomDatabase database;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(int userId, String text, String time) {
        // The arguments bind in placeholder order, userId, text then time, so their order must
        // match the column list.
        database.mDatabase.execSQL("INSERT INTO Message (userId, text, time) VALUES (?, ?, ?)", userId, text, time);
    }

    @Override
    public List<MessageEntity> getMessages(int userId) {
        // The second argument is the number of placeholders to bind, which is one, for userId.
        SqlStatement statement = SqlStatement.acquire("SELECT * FROM Message WHERE userId = ? ORDER BY id", 1);
        statement.bind(1, userId);
        try (Cursor cursor = database.query(statement)) {
            // Column indices are looked up once, before the loop. A missing column throws right
            // away instead of yielding nulls.
            int textIndex = CursorHelper.getColumnIndexOrThrow(cursor, "text");
            int timeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "time");
            // The cursor's row count sizes the list up front. With no rows the method returns an
            // empty list, never null.
            List<MessageEntity> messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageEntity message = new MessageEntity();
                message.text = cursor.getString(textIndex);
                message.time = cursor.getString(timeIndex);
                messages.add(message);
            }
            return messages;
        } finally {
            // The statement goes back to its pool even if the query or mapping throws.
            statement.release();
        }
    }
}
