package com.solnoza.ccvexchange.adapters;

import android.support.v7.widget.RecyclerView;

import com.solnoza.ccvexchange.interfaces.CCVFilterable;

import java.util.List;

/**
 * Base for flat lists of filterable items without headers; subclasses show the items in data.
 */
public abstract class FilterableRecyclerViewAdapter<T extends CCVFilterable, U extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<U> {

    /**
     * Null until a list is given, so subclasses treat null as empty.
     */
    protected List<T> data;

}
