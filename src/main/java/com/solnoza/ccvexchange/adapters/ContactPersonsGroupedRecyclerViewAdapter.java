/*
 * Shows a filterable, grouped list of contact persons with two kinds of row: group headers and
 * contact persons. The base class owns the shown data list and the filtering. This adapter picks
 * the row kind for each position by checking whether the item is a RecyclerViewHeader, inflates
 * the matching layout and binds the item to it. Clicks on contact rows go to the listener passed
 * in at construction.
 */
package com.solnoza.ccvexchange.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.holders.BaseViewHolder;
import com.solnoza.ccvexchange.adapters.holders.ContactPersonViewHolder;
import com.solnoza.ccvexchange.adapters.holders.HeaderViewHolder;
import com.solnoza.ccvexchange.interfaces.ContactPersonClickListener;
import com.solnoza.ccvexchange.interfaces.RecyclerViewHeader;
import com.solnoza.ccvexchange.models.ContactPerson;

public class ContactPersonsGroupedRecyclerViewAdapter extends FilterableGroupedRecyclerViewAdapter<ContactPerson, RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Any other value
     * would leave the holder null.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTACT_PERSON = 1;

    private LayoutInflater inflater;
    private ContactPersonClickListener contactPersonClickListener;

    public ContactPersonsGroupedRecyclerViewAdapter(Context context, ContactPersonClickListener contactPersonClickListener) {
        super();
        inflater = LayoutInflater.from(context);
        this.contactPersonClickListener = contactPersonClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a RecyclerViewHeader is treated as a contact person, so the list
        // must hold only these two kinds, or the cast in onBindViewHolder throws.
        return data.get(position) instanceof RecyclerViewHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTACT_PERSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.view_header_item, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;

            case VIEW_TYPE_CONTACT_PERSON:
                View contactPersonItemView = inflater.inflate(R.layout.view_contact_person_item, parent, false);
                holder = new ContactPersonViewHolder(contactPersonItemView, contactPersonClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type. The two agree because
        // onCreateViewHolder builds a HeaderViewHolder only for the header view type.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData((RecyclerViewHeader) data.get(position));
        } else {
            ((ContactPersonViewHolder) holder).bindData((ContactPerson) data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // data stays null until the base class first fills it, so the count is zero before then.
        return data == null ? 0 : data.size();
    }

}
