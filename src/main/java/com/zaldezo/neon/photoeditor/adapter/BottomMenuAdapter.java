/*
 * Shows a list of menu entries as a row of text views, with the selected one red and the rest
 * gray. A click first reports its position to the listener and then makes that position the
 * selection. Changing the selection rebinds every row, so the old selection turns gray.
 */
package com.zaldezo.neon.photoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldezo.neon.photoeditor.Interface.bottomMenuItemClickListener;
import com.zaldezo.neon.photoeditor.R;
import com.zaldezo.neon.photoeditor.model.BottomMenuModel;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BottomMenuModel> list;
    private final bottomMenuItemClickListener listener;
    /**
     * Starts at 0, so the first entry shows red before any click.
     */
    private int sel;

    public BottomMenuAdapter(Context context, List<BottomMenuModel> list, bottomMenuItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item layout's root must be a TextView, or this cast fails.
        TextView name = (TextView) holder.itemView;
        name.setText(list.get(position).getName());
        name.setTextColor(position == sel ? Color.RED : Color.GRAY);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
                // This runs after the listener, so the old selection is still set while
                // onItemClick runs.
                setSel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSel(int position) {
        sel = position;
        notifyDataSetChanged();
    }
}
