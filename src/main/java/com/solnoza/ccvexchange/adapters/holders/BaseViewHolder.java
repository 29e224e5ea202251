package com.solnoza.ccvexchange.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for the list rows; subclasses fill the item view from a model of type M.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind of this row. A recycled holder gets a different model.
     */
    public abstract void bindData(M data);

}
