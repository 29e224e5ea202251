package com.solnoza.ccvexchange;

import android.app.Application;

import dagger.Module;

/**
 * The application-level module that BaseModule includes. The graph's bindings (the JPurse services
 * and the RestClient) come from their own @Inject constructors, so this module provides nothing
 * itself; no binding needs the application it is created with.
 */
@Module
public class AndroidModule {

    /**
     * The application is taken but not kept, and nothing in this module reads it.
     */
    public AndroidModule(Application application) {
    }
}
