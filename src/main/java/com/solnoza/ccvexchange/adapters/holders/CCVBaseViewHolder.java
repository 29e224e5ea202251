/*
 * Abstract RecyclerView holder typed by the bound model M and a listener type L; it keeps the
 * listener given at construction, and subclasses must implement bindData to show one M.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CCVBaseViewHolder<M, L> extends RecyclerView.ViewHolder {

    private L listener;


    public CCVBaseViewHolder(View itemView, L listener) {
        super(itemView);

        this.listener = listener;
    }

    public abstract void bindData(M data);

}
