/*
 * Callback interface that hands a clicked ContactPerson to its implementer.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.models.ContactPerson;

public interface ContactPersonClickListener {

    void onContactPersonClicked(ContactPerson contactPerson);

}
