/*
 * Shows one message per row from a list of MessageEntity, using the item_message layout. The rows
 * have no holder type of their own, so each bind looks up the text and time views again.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import entities.MessageEntity;

import io.wapp.warecovery.R;

import java.util.List;

/**
 * A row per message with its text and time.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MessageEntity> messages;

    public MessageAdapter(List<MessageEntity> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the lightest
        // holder that can wrap the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both TextViews are found again on every bind because the bare holder keeps no references
        // to them.
        MessageEntity message = messages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.message_text)).setText(message.text);
        ((TextView) holder.itemView.findViewById(R.id.message_time)).setText(message.time);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
