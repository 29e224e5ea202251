/*
 * Shows program items in a RecyclerView with one row layout for every item. The caller replaces
 * the whole list through setData. Each row holder gets the click listener passed in at
 * construction, so clicks go back to that listener.
 */
package com.solnoza.ccvexchange.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.holders.ProgramItemViewholder;
import com.solnoza.ccvexchange.interfaces.ProgramItemClickListener;
import com.solnoza.ccvexchange.models.ProgramItem;

import java.util.List;

public class ProgramItemsRecyclerViewAdapter extends RecyclerView.Adapter<ProgramItemViewholder> {

    private LayoutInflater inflater;
    private ProgramItemClickListener programItemClickListener;
    private List<ProgramItem> items;

    public ProgramItemsRecyclerViewAdapter(Context context, ProgramItemClickListener programItemClickListener) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.programItemClickListener = programItemClickListener;
    }

    public void setData(List<ProgramItem> items) {
        // The caller's list is held by reference, not copied. notifyDataSetChanged then rebinds
        // every row without item animations.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ProgramItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View programItemView = inflater.inflate(R.layout.view_program_item, parent, false);
        return new ProgramItemViewholder(programItemView, programItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProgramItemViewholder holder, int position) {
        // Positions come from getItemCount, so they stay within the list held at the last notify.
        ProgramItem item = items.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        // Zero rows before setData is called, or after it is called with null.
        return items == null ? 0 : items.size();
    }

}
