/*
 * Shows one contact's full name in a list row and passes taps on the row to a
 * ContactPersonClickListener. ButterKnife.bind in the constructor wires both the name view and the
 * click handler. Until bindData has run, a tap passes a null person.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.interfaces.ContactPersonClickListener;
import com.solnoza.ccvexchange.models.ContactPerson;

public class ContactPersonViewHolder extends BaseViewHolder<ContactPerson> {

    protected ContactPersonClickListener listener;

    @Bind(R.id.textview_name)
    TextView textViewName;

    private ContactPerson contactPerson;

    public ContactPersonViewHolder(View itemView, ContactPersonClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(ContactPerson data) {
        // Kept so a later tap can report the person shown in this row.
        contactPerson = data;
        textViewName.setText(contactPerson.getFullName());
    }

    @OnClick(R.id.layout_root)
    public void onItemClicked() {
        handleOnItemClicked();
    }

    /**
     * Protected so subclasses can change what a tap does. With a null listener, a tap does
     * nothing.
     */
    protected void handleOnItemClicked() {
        if (listener != null) {
            listener.onContactPersonClicked(contactPerson);
        }
    }
}
