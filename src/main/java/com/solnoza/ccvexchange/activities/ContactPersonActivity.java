/*
 * Shows details for one ContactPerson passed in as a JSON string. createIntent serialises the
 * person with Gson into the extras, and onCreate reads it back. Only when that yields a person
 * does the activity add a ContactPersonDetailsFragment and title the toolbar with the person's
 * full name. Without the extra the layout stays empty.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.networking.ContactPersonDetailsFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.models.ContactPerson;

public class ContactPersonActivity extends BaseActivity {

    // region: CONSTANTS & STATICS =====================================================================================

    private static final String EXTRA_CONTACT_PERSON = "contactPerson";

    /**
     * Use this to start the activity; any fields Gson skips, such as transient ones, are lost in
     * the JSON round trip.
     */
    public static Intent createIntent(Context context, ContactPerson contactPerson) {
        Intent intent = new Intent(context, ContactPersonActivity.class);

        Bundle bundle = new Bundle();
        Gson gson = new Gson();

        String jsonString = gson.toJson(contactPerson);
        bundle.putString(EXTRA_CONTACT_PERSON, jsonString);

        intent.putExtras(bundle);
        return intent;
    }

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContactPerson contactPerson = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_CONTACT_PERSON)) {
            Gson gson = new Gson();
            String json = bundle.getString(EXTRA_CONTACT_PERSON);
            // Gson returns null for a null string, and the check below catches that.
            contactPerson = gson.fromJson(json, ContactPerson.class);
        }
        if (contactPerson != null) {

            CCVFragmentBuilder
                    .with(this)
                    .setLayoutContainer(R.id.layout_content_container)
                    .setFragment(ContactPersonDetailsFragment.newInstance(contactPerson))
                    .commit();

            // The title comes from the deserialised person, and the toolbar is installed again as
            // the action bar after the title is set.
            if (toolbar != null) {
                toolbar.setTitle(contactPerson.getFullName());
                setSupportActionBar(toolbar);
            }
        }
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_contact_person;
    }

    // endregion

}
