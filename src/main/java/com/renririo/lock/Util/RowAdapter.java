/*
 * Feeds RecyclerView rows from a list of Row objects, showing each name with a delete control. The
 * delete tap hands off to whatever subscribes to SharingMeduim on the default EventBus; the id
 * travels through StringStorage, not through the event. removeAll and addAll change the held list
 * in place.
 */
package com.renririo.lock.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renririo.lock.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the fingerprints by user name. The list is the caller's own, so rows it adds show after
 * notifyDataSetChanged. Delete records the row's id and posts a "remove" event.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
    private Context context;
    private List<Row> list;

    public RowAdapter(Context context, List<Row> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears the very list object the caller passed in, so the caller's list empties too.
     */
    public void removeAll() {
        list.clear();
    }

    /**
     * Appends with no duplicate check, so a caller reloading the same rows should call removeAll
     * first.
     */
    public void addAll(List<Row> rows) {
        list.addAll(rows);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Row row = list.get(position);
        holder.name.setText(row.getName());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored before the post, so a subscriber reading deletedId on the event
                // finds this row; the event itself carries only "remove".
                StringStorage.deletedId = row.getId();
                EventBus.getDefault().post(new SharingMeduim("remove", "remove"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        View delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            delete = view.findViewById(R.id.delete);
        }
    }
}
