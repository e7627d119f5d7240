/*
 * Shows recovered media files in a RecyclerView, one item_media cell per AppViewModel. It binds
 * each cell's name, size and date straight from the model's strings, so any formatting must
 * already be done by whoever builds the list.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.wapp.warecovery.R;
import io.wapp.warecovery.model.AppViewModel;

import java.util.List;

// Grid of the recovered files: a cell a file with its name, size and date
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    public final Context context;
    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter before
     * the grid shows the change.
     */
    public final List<AppViewModel> items;

    public MediaAdapter(Context context, List<AppViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context from the constructor inflates each cell, and parent is passed with
        // attachToRoot false so RecyclerView attaches the cell itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        AppViewModel item = items.get(position);
        holder.name.setText(item.name);
        // The size is shown exactly as the model holds it, so a raw byte count such as "2048"
        // appears without units.
        holder.size.setText(item.size);
        holder.date.setText(item.date);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three TextViews once per cell, so binding a recycled cell costs no view
     * searches.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView size;
        public final TextView date;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.media_name);
            size = itemView.findViewById(R.id.media_size);
            date = itemView.findViewById(R.id.media_date);
        }
    }
}
