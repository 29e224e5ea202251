/*
 * Section header row for a RecyclerView, with no click handling. The constructor binds the title
 * view through ButterKnife, and bindData copies the header's title into it, so the same holder can
 * be reused for any header.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.interfaces.RecyclerViewHeader;
import com.solnoza.ccvexchange.views.TextViews.CCVTextView;

public class HeaderViewHolder extends BaseViewHolder<RecyclerViewHeader> {
    //region  Views
    @Bind(R.id.textview_title)
    CCVTextView textViewTitle;

    //endregion

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(RecyclerViewHeader data) {
        textViewTitle.setText(data.getTitle());
    }
}
