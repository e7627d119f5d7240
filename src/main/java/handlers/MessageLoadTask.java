/*
 * Loads one user's messages through the shared database off the main thread, then in
 * onPostExecute, on the main thread, puts them into Message's list and toggles its empty view.
 */
package handlers;

import android.os.AsyncTask;
import android.view.View;

import app.ui.list.MessageAdapter;
import db.DatabaseHolder;
import entities.MessageEntity;

import io.wapp.warecovery.ui.Message;

import java.util.List;

/**
 * Loads one user's messages off the main thread into Message's list, as UserLoadTask does for Chat.
 */
public final class MessageLoadTask extends AsyncTask<Void, Void, List<MessageEntity>> {
    public final Message message;
    public final int userId;

    public MessageLoadTask(Message message, int userId) {
        this.message = message;
        this.userId = userId;
    }

    @Override
    public final List<MessageEntity> doInBackground(Void... params) {
        // The application context is passed so the singleton never holds the Message activity.
        return DatabaseHolder.getInstance(message.getApplicationContext()).database.getMessageDao().getMessages(userId);
    }

    @Override
    public final void onPostExecute(List<MessageEntity> messages) {
        MessageAdapter adapter = new MessageAdapter(messages);
        message.recyclerView.setAdapter(adapter);
        // An empty result shows noFiles and a non-empty one hides it. A reload that finds messages
        // therefore removes a previously shown empty view.
        message.noFiles.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
