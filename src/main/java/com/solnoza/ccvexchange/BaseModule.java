/*
 * Declares the root Dagger module. It pulls in AndroidModule's bindings and names the activity,
 * fragments and data provider that the object graph built in CCVExchangeApplication may inject.
 */
package com.solnoza.ccvexchange;

import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.login.LoginFlowFragment;
import com.solnoza.ccvexchange.fragments.login.LoginUserFormFragment;
import com.solnoza.ccvexchange.fragments.networking.NetworkingAddContactFragment;
import com.solnoza.ccvexchange.fragments.user.UpdateUserFragment;

import dagger.Module;

/**
 * With library set to true, the module may hold bindings that none of the listed classes use
 * without graph validation rejecting them.
 */
@Module(includes = AndroidModule.class,
        injects = {
                MainActivity.class,
                LoginFlowFragment.class,
                LoginUserFormFragment.class,
                NetworkingAddContactFragment.class,
                UpdateUserFragment.class,
                NetworkingDataProvider.class
        },
        library = true)
public class BaseModule {

}
