/*
 * Favourites tab that fills the shared list from NetworkingDataProvider's stored favourites on
 * attach and again on every resume. It also replaces the list whenever the provider reports a
 * changed favourites list. Its floating action button, of the add-person type, asks the host to
 * start adding a new favourite.
 */
package com.solnoza.ccvexchange.fragments.networking;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.interfaces.ContactPersonClickListener;
import com.solnoza.ccvexchange.models.ContactPerson;

import java.util.List;

public class FavouriteContactsFragment extends BaseNetworkingTabFragment implements ContactPersonClickListener, NetworkingDataProvider.FavouritesObserver {
    public FavouriteContactsFragment() {
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Also observes favourites while the view exists, so additions made on other screens
        // refresh this list.
        NetworkingDataProvider.getInstance().addFavouritesObserver(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_favourite_contacts;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume picks up favourites stored while this tab was not in front.
        setAdapterData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkingDataProvider.getInstance().removeFavouritesObserver(this);
    }

    @Override
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_ADD_PERSON;
    }

    @Override
    public void onContactPersonClicked(ContactPerson contactPerson) {
        if(listener != null) {
            listener.onShowContactPersonDetail(contactPerson);
        }
    }

    @Override
    protected void setAdapterData() {
        // Keeping the list in contactPersons lets the base class filter over the same entries the
        // adapter was given.
        this.contactPersons = NetworkingDataProvider.getInstance().getFavourites(getContext());
        super.setAdapterData(contactPersons);
    }

    @Override
    public void onFavouritesChanged(List<ContactPerson> favourites) {
        // The reported list replaces the stored one directly, without reading the provider again.
        this.contactPersons = favourites;
        super.setAdapterData(contactPersons);
    }

    @Override
    public void onFabClicked() {
        super.onFabClicked();
        if(listener != null) {
            listener.startAddContactToFavourites();
        }
    }
}
