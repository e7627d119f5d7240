/*
 * Lists message senders in a RecyclerView and opens Message for the tapped one. The Chat activity
 * serves both as the Context that builds the Intent and as the activity that starts it.
 */
package app.ui.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import db.UserEntity;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Chat;
import io.wapp.warecovery.ui.Message;

import java.util.List;

/**
 * A row per user with its name; a tap opens that user's messages.
 */
public final class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Chat chat;
    public final List<UserEntity> users;

    public UserAdapter(Chat chat, List<UserEntity> users) {
        this.chat = chat;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        // The holder is an empty anonymous subclass, and binding casts its itemView directly to
        // TextView, so the item_user layout's root must be a TextView or binding throws
        // ClassCastException.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEntity user = users.get(position);
        ((TextView) holder.itemView).setText(user.name);
        // The listener is set again on every bind, so a recycled row always opens the user now at
        // its position. The user goes in as a Serializable extra because UserEntity extends
        // NotificationEntity.
        holder.itemView.setOnClickListener(v -> chat.startActivity(new Intent(chat, Message.class).putExtra("user", user)));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
