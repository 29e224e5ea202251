/*
 * Observer interface that receives an IBeaconFunctionalityState value through a single callback
 * method.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.enums.IBeaconFunctionalityState;

public interface IBeaconFunctionalityStateObserver {

    void onIBeaconFunctionalityStateChanged(IBeaconFunctionalityState functionalityState);

}
