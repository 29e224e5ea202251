/*
 * Shows one contact person read-only, with a button to add them to favourites. The person reaches
 * the fragment as a Gson JSON string in the arguments Bundle, written by newInstance and read back
 * in onCreate. Arguments are restored when the system recreates the fragment, so the person is
 * available again then. setupViews fills the form from that person and hides the button when
 * NetworkingDataProvider reports the person can't be added.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.views.CCVButton;
import com.solnoza.ccvexchange.views.UserFormLayout;

public class ContactPersonDetailsFragment extends BaseFragment {
    private static final String EXTRA_CONTACT_PERSON = "contactPerson";

    @Bind(R.id.user_form_layout)
    UserFormLayout userFormLayout;
    @Bind(R.id.button_add_to_favourites)
    CCVButton buttonAddToFavourites;

    private ContactPerson contactPerson;

    /**
     * Create through this factory so the arguments carry the person that onCreate and setupViews
     * rely on.
     */
    public static ContactPersonDetailsFragment newInstance(ContactPerson contactPerson) {
        ContactPersonDetailsFragment contactPersonDetailsFragment = new ContactPersonDetailsFragment();
        contactPersonDetailsFragment.setArguments(createBundle(contactPerson));
        return contactPersonDetailsFragment;
    }

    private static Bundle createBundle(ContactPerson contactPerson) {
        Bundle bundle = new Bundle();
        // Stored as a JSON string so a plain putString is enough; onCreate parses it back with the
        // same Gson mapping.
        bundle.putString(EXTRA_CONTACT_PERSON, new Gson().toJson((contactPerson)));
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.containsKey(EXTRA_CONTACT_PERSON)) {
                String contactPersonJsonString = bundle.getString(EXTRA_CONTACT_PERSON);
                Gson gson = new Gson();
                // The result is a new object, not the instance given to newInstance, so changes to
                // it do not reach the caller's copy.
                contactPerson = gson.fromJson(contactPersonJsonString, ContactPerson.class);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_contact_person_details;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        userFormLayout.setUser(contactPerson.createUserVO());
        userFormLayout.disableEditing();

        if(!NetworkingDataProvider.getInstance().canAddContactPersonToFavourites(getContext(), contactPerson)) {
            buttonAddToFavourites.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_add_to_favourites)
    public void onAddToFavouritesClicked() {
        // Hidden at once so the same person can't be added a second time from this screen.
        buttonAddToFavourites.setVisibility(View.GONE);
        NetworkingDataProvider.getInstance().addContactPersonToFavourites(getActivity().getApplication(), getContext(), contactPerson);
        Snackbar.make(rootView, R.string.added_to_favourites, Snackbar.LENGTH_LONG).show();
    }
}
