/*
 * Dagger binding that tells the injector how to supply RestClient: it registers the class's
 * provide and members keys and builds instances with the no-argument constructor.
 */
package com.solnoza.ccvexchange.jpurse.rest;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Dagger Helper, constructor information for {@link RestClient}.
 */
public final class RestClient$$InjectAdapter extends Binding<RestClient> implements Provider<RestClient> {

    public RestClient$$InjectAdapter() {
        // The true flag marks the binding as singleton, matching the @Singleton annotation on
        // RestClient.
        super("com.solnoza.ccvexchange.jpurse.rest.RestClient", "members/com.solnoza.ccvexchange.jpurse.rest.RestClient", true, RestClient.class);
    }

    @Override
    public RestClient get() {
        // The new client has no URL or credentials until RestClient.init is called on it.
        RestClient result = new RestClient();

        return result;
    }
}
