/*
 * Shows showcases in a RecyclerView with one row layout for every showcase, replaced as a whole
 * through setData. Each row holder receives the click listener given at construction, and that
 * listener handles row clicks.
 */
package com.solnoza.ccvexchange.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.holders.ShowcaseViewHolder;
import com.solnoza.ccvexchange.interfaces.ShowcaseClickListener;
import com.solnoza.ccvexchange.models.Showcase;

import java.util.List;

public class ShowcasesRecyclerViewAdapter extends RecyclerView.Adapter<ShowcaseViewHolder> {

    private LayoutInflater inflater;
    private ShowcaseClickListener showcaseClickListener;
    private List<Showcase> items;

    public ShowcasesRecyclerViewAdapter(Context context, ShowcaseClickListener showcaseClickListener) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.showcaseClickListener = showcaseClickListener;
    }

    public void setData(List<Showcase> items) {
        // Keeps the given list itself rather than a copy and redraws all rows at once.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ShowcaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        View showcaseItemView = inflater.inflate(R.layout.view_showcase_item, parent, false);
        return new ShowcaseViewHolder(showcaseItemView, showcaseClickListener);
    }

    @Override
    public void onBindViewHolder(ShowcaseViewHolder holder, int position) {
        Showcase showcase = items.get(position);
        holder.bindData(showcase);
    }

    @Override
    public int getItemCount() {
        // items is null until setData supplies a list, and the adapter then reports no rows.
        return items == null ? 0 : items.size();
    }

}
