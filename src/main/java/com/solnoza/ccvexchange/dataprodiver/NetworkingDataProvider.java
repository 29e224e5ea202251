/*
 * Keeps the visitor list and the user's favourite contacts for networking, cached in a lazily
 * created singleton and persisted through PreferencesHelper. getVisitors serves the stored list or
 * falls back to fetchVisitors, which asks UserService for users. A successful result drops test
 * persons, sorts, saves, refreshes the current user and the favourites from the fresh records,
 * then passes the list to the caller's observer. Favourites observers hear about that refresh,
 * while filter observers only receive queries passed to applyFilter. userService must have been
 * injected into the instance in use before fetching.
 */
package com.solnoza.ccvexchange.dataprodiver;

import android.app.Application;
import android.content.Context;

import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.jpurse.services.UserService;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.observers.DataObserver;
import com.solnoza.ccvexchange.utils.ConnectivityUtils;
import com.solnoza.ccvexchange.utils.ContactPersonComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Get/store visitor list and manage your favourites
 */
public class NetworkingDataProvider {

    private static NetworkingDataProvider instance;

    /**
     * Package-private so the injection adapter in the same package can assign it directly.
     */
    @Inject
    UserService userService;

    /**
     * Both lists stay null until loaded from preferences or, for visitors, filled by a fetch; the
     * visitor list object is then reused and cleared on each fetch.
     */
    private List<ContactPerson> favourites;
    private List<ContactPerson> visitors;
    private List<FavouritesObserver> favouritesObservers = new ArrayList< >();
    private List<NetworkingDataObserver> observers = new ArrayList< >();

    public static NetworkingDataProvider getInstance() {

        if (instance == null) {
            instance = new NetworkingDataProvider();
        }

        return instance;
    }

    /**
     * Observers are kept without duplicates as judged by equals; removing one that is not present
     * does nothing.
     */
    public void addObserver(NetworkingDataObserver networkingActivityObserver) {
        if (!observers.contains(networkingActivityObserver)) {
            observers.add(networkingActivityObserver);
        }
    }

    public void removeObserver(NetworkingDataObserver networkingActivityObserver) {
        if (observers.contains(networkingActivityObserver)) {
            observers.remove(networkingActivityObserver);
        }
    }

    public void addFavouritesObserver(FavouritesObserver favouritesObserver) {
        if (!favouritesObservers.contains(favouritesObserver)) {
            favouritesObservers.add(favouritesObserver);
        }
    }

    public void removeFavouritesObserver(FavouritesObserver favouritesObserver) {
        if (favouritesObservers.contains(favouritesObserver)) {
            favouritesObservers.remove(favouritesObserver);
        }
    }

    /**
     * No filtering happens here; the query is only forwarded to each registered observer.
     */
    public void applyFilter(String query) {
        for (NetworkingDataObserver observer : observers) {
            observer.onApplyFilter(query);
        }
    }

    /**
     * getStoredVisitors returns the field itself, so the null check guards the size call; a stored
     * list with at least one visitor is served without the network, while a missing or empty one
     * triggers a fetch.
     */
    public void getVisitors(DataObserver<List<ContactPerson>> observer, Context context) {

        List<ContactPerson> visitors = getStoredVisitors(context);
        if (this.visitors != null && visitors.size() != 0) {
            observer.onNext(visitors);
        } else {
            fetchVisitors(observer, context);
        }
    }

    public void fetchVisitors(final DataObserver<List<ContactPerson>> observer, final Context context) {

        long exchangeMerchantId = 3;

        // No network connectivity so report an error immediately
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            // Reports the failure the same way as the async error callback below: onError followed
            // by onCompleted.
            observer.onError(new HttpConnectionException(null));
            observer.onCompleted();
            return;
        }

        // onTaskNotStarted is empty, so in that case the observer hears nothing at all.
        userService.executeListUserByMerchant(exchangeMerchantId, new AsyncCallbackListener<ListUserResponse>() {
            @Override
            public void onTaskNotStarted() {

            }

            @Override
            public void onSuccess(ListUserResponse result) {
                handleFetchVisitorsResult(result, observer, context);
            }

            @Override
            public void onError(Throwable ex) {
                observer.onError(ex);
                observer.onCompleted();
            }
        });
    }

    /**
     * Clears the existing list in place, so a caller still holding the list from getStoredVisitors
     * sees the new contents. The current user and favourites are refreshed from the sorted
     * visitors before the observer receives them; on this path only onNext is sent.
     */
    private void handleFetchVisitorsResult(ListUserResponse listUserResponse, DataObserver<List<ContactPerson>> observer, Context context) {

        if (visitors == null) {
            visitors = new ArrayList< >();
        }
        visitors.clear();

        for (UserVO user : listUserResponse.getUserList()) {
            ContactPerson contactPerson = ContactPerson.contactPersonFromUser(user);
            if (!contactPerson.isTestPerson()) {
                visitors.add(contactPerson);
            }
        }

        // sort list of contact persons
        Collections.sort(visitors, new ContactPersonComparator());

        // Update visitors
        PreferencesHelper.setVisitors(context, visitors);

        // Update user info
        updateCurrentUserForVisitors(context);

        // Update favourites
        updateFavouritesForVisitors(context);

        // notify
        observer.onNext(visitors);
    }

    /**
     * Replaces the stored current user with the first visitor whose jpurse identifier matches, so
     * the saved user picks up the freshly fetched details; nothing changes when there is no match.
     */
    private void updateCurrentUserForVisitors(Context context) {
        ContactPerson currentUser = PreferencesHelper.getCurrentUser(context);
        if (currentUser != null) {
            for (ContactPerson contactPerson : this.visitors) {
                if (contactPerson.getJpurseIdentifier().equals(currentUser.getJpurseIdentifier())) {
                    PreferencesHelper.setCurrentUser(context, contactPerson);
                    break;
                }
            }
        }
    }

    /**
     * Works only on favourites already in memory; when they have not been loaded, nothing is saved
     * or notified. A favourite whose identifier matches a visitor gets that visitor's name,
     * address, company and email, while one absent from the list keeps its old details.
     */
    private void updateFavouritesForVisitors(Context context) {

        // Check if we have visitors and favourites
        if (this.favourites == null || this.visitors == null) {
            return;
        }

        for (ContactPerson favourite : this.favourites) {
            for (ContactPerson visitor : this.visitors) {

                if (visitor.getJpurseIdentifier().equals(favourite.getJpurseIdentifier())) {
                    favourite.setFirstName(visitor.getFirstName());
                    favourite.setLastName(visitor.getLastName());
                    favourite.setAddress(visitor.getAddress());
                    favourite.setCompany(visitor.getCompany());
                    favourite.setEmail(visitor.getEmail());
                }
            }
        }

        PreferencesHelper.setFavouriteContacts(context, this.favourites);
        notifyFavouritesChanged();
    }

    private void notifyFavouritesChanged() {
        for (FavouritesObserver observer : favouritesObservers) {
            observer.onFavouritesChanged(this.favourites);
        }
    }

    /**
     * Loads from preferences only once; later calls return the in-memory list, including after a
     * fetch replaced its contents.
     */
    public List<ContactPerson> getStoredVisitors(Context context) {
        if (visitors == null) {
            visitors = PreferencesHelper.getVisitors(context);
        }

        return visitors;
    }

    public List<ContactPerson> getFavourites(Context context) {
        if (this.favourites == null) {
            this.favourites = PreferencesHelper.getFavouriteContacts(context);
        }

        return this.favourites;
    }

    /**
     * False when the person is the current user or is already a favourite. The stored favourites
     * are loaded first when they are not in memory yet.
     */
    public boolean canAddContactPersonToFavourites(Context context, ContactPerson contactPerson) {

        boolean canAddToFavourites = true;

        // Check if current user is the contact person, can't add yourself to favourites
        ContactPerson currentUser = PreferencesHelper.getCurrentUser(context);
        if (currentUser != null) {
            if (currentUser.getJpurseIdentifier().equals(contactPerson.getJpurseIdentifier())) {
                canAddToFavourites = false;
            }
        }

        getFavourites(context);
        if (getInstance().hasFavouriteWithJpurseIdentifier(contactPerson.getJpurseIdentifier())) {
            canAddToFavourites = false;
        }

        return canAddToFavourites;
    }

    /**
     * False when favourites are not in memory or the identifier is null; entries with a null
     * identifier are skipped.
     */
    public boolean hasFavouriteWithJpurseIdentifier(String jpurseIdentifier) {
        boolean hasFavourite = false;

        if (this.favourites == null || jpurseIdentifier == null) {
            return hasFavourite;
        }

        for (ContactPerson contactPerson : this.favourites) {
            if (contactPerson.getJpurseIdentifier() != null && contactPerson.getJpurseIdentifier().equals(jpurseIdentifier)) {
                hasFavourite = true;
                break;
            }
        }

        return hasFavourite;
    }

    /**
     * After saving, the in-memory list is replaced by what preferences return, so it matches the
     * stored form; favourites observers are not notified here.
     */
    public void addContactPersonToFavourites(Application application, Context context, ContactPerson contactPerson) {

        // The stored favourites are loaded first, so the new one is added to them.
        if (getFavourites(context) == null) {
            this.favourites = new ArrayList< >();
        }

        this.favourites.add(contactPerson);
        PreferencesHelper.setFavouriteContacts(context, this.favourites);
        this.favourites = PreferencesHelper.getFavouriteContacts(context);

        // Track analytics event
        CCVExchangeGAHelper.trackEventContactPersonAdded(application, contactPerson.getJpurseIdentifier());
    }

    /**
     * Searches only the in-memory visitors and does not load them from preferences, so it returns
     * null before any load or fetch.
     */
    public ContactPerson getVisitorWithJPurseIdentifier(String jpurseIdentifier) {

        if (visitors == null) {
            return null;
        }

        for (ContactPerson contactPerson : visitors) {
            if (contactPerson.getJpurseIdentifier().equals(jpurseIdentifier)) {
                return contactPerson;
            }
        }

        return null;
    }

    /**
     * Receives the query strings passed to applyFilter.
     */
    public interface NetworkingDataObserver {
        void onApplyFilter(String filter);
    }

    /**
     * Called with the full favourites list after it is refreshed from fetched visitors.
     */
    public interface FavouritesObserver {
        void onFavouritesChanged(List<ContactPerson> favourites);
    }
}
