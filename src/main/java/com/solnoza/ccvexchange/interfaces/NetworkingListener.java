package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.models.ContactPerson;

/**
 * Used by the follow fragments, to define their parent listention to them
 */
public interface NetworkingListener {

    /**
     * Callbacks a networking screen raises so that its parent can act on them.
     */
    void startAddContactToFavourites();

    void startNetworkingScanner();

    void onShowContactPersonDetail(ContactPerson contactPerson);
}
