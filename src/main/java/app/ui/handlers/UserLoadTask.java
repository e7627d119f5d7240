/*
 * Loads every row of the User table on a background thread and shows the rows in Chat's
 * RecyclerView. doInBackground runs the query through the database holder's DAO and maps each
 * cursor row to a UserEntity. onPostExecute then runs on the UI thread, installs a new UserAdapter
 * and toggles the empty view.
 */
package app.ui.handlers;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import app.ui.list.UserAdapter;
import db.DatabaseHolder;
import db.UserDaoImpl;
import db.UserEntity;
import query.SqlStatement;
import util.CursorHelper;

import io.wapp.warecovery.ui.Chat;

import java.util.ArrayList;
import java.util.List;

// Asynchronous task to load the user DB data into the RecyclerView
public final class UserLoadTask extends AsyncTask<Void, Void, List<UserEntity>> {
    public final Chat chat;

    public UserLoadTask(Chat chat) {
        this.chat = chat;
    }

    @Override
    public final List<UserEntity> doInBackground(Void... params) {
        // Get the DB instance from the application context
        DatabaseHolder dbHolder = DatabaseHolder.getInstance(chat.getApplicationContext());
        UserDaoImpl userDao = (UserDaoImpl) dbHolder.database.getUserDao();
        SqlStatement statement = SqlStatement.acquire("SELECT * FROM User", 0);
        // The assertion runs before the query, so a misuse fails before any cursor is opened.
        userDao.database.assertNotSuspendingTransaction();
        Cursor cursor = userDao.database.query(statement);
        List<UserEntity> users;
        try {
            // Looking up a column that is missing throws at once instead of reading wrong data.
            // The lookup sits inside try, so the cursor is still closed.
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "name");
            int imageIndex = CursorHelper.getColumnIndexOrThrow(cursor, "image");
            // Sized to the row count up front. With zero rows the result is an empty list, never
            // null.
            users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity user = new UserEntity();
                user.id = cursor.getInt(idIndex);
                user.name = cursor.getString(nameIndex);
                user.image = cursor.getString(imageIndex);
                users.add(user);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return users;
    }

    @Override
    public final void onPostExecute(List<UserEntity> users) {
        super.onPostExecute(users);

        // Set the Adapter to the RecyclerView
        UserAdapter userAdapter = new UserAdapter(chat.activity, users);
        chat.recyclerView.setAdapter(userAdapter);

        // Check if the RecyclerView is empty and display the empty view accordingly
        if (userAdapter.getItemCount() == 0) {
            chat.noFiles.setVisibility(View.VISIBLE);
        } else {
            chat.noFiles.setVisibility(View.GONE);
        }
    }
}
