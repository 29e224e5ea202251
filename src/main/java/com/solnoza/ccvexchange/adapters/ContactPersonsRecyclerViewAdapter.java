/*
 * Shows a flat, filterable list of contact persons with one row layout for every item, while the
 * base class holds the data list and does the filtering. Each row holder gets the click listener
 * passed in at construction.
 */
package com.solnoza.ccvexchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.holders.ContactPersonViewHolder;
import com.solnoza.ccvexchange.interfaces.ContactPersonClickListener;
import com.solnoza.ccvexchange.models.ContactPerson;

public class ContactPersonsRecyclerViewAdapter extends FilterableRecyclerViewAdapter<ContactPerson, ContactPersonViewHolder> {

    private LayoutInflater inflater;
    private ContactPersonClickListener contactPersonClickListener;

    public ContactPersonsRecyclerViewAdapter(Context context, ContactPersonClickListener contactPersonClickListener) {
        super();
        inflater = LayoutInflater.from(context);
        this.contactPersonClickListener = contactPersonClickListener;
    }

    @Override
    public ContactPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row uses the contact
        // person layout.
        View view = inflater.inflate(R.layout.view_contact_person_item, parent, false);
        return new ContactPersonViewHolder(view, contactPersonClickListener);
    }

    @Override
    public void onBindViewHolder(ContactPersonViewHolder holder, int position) {
        ContactPerson contactPerson = data.get(position);
        holder.bindData(contactPerson);
    }

    @Override
    public int getItemCount() {
        // Zero rows while the base class holds no list.
        return data == null ? 0 : data.size();
    }

}
