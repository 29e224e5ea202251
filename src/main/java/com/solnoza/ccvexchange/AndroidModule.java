package com.solnoza.ccvexchange;

import android.app.Application;

import dagger.Module;

/**
 * The application-level module that BaseModule includes. The graph's bindings (the JPurse services
 * and the RestClient) come from their own @Inject constructors, so this module provides nothing
 * itself; it only holds the application the graph was created for.
 */
@Module
public class AndroidModule {

    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }
}
