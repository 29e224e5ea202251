/*
 * Callback interface with seven no-argument methods, each asking for one navigation or login
 * action.
 */
package com.solnoza.ccvexchange.interfaces;

public interface HomeFragmentListener {

    void onShowAccount();
    void onShowLocation();
    void onShowShowcases();
    void onShowBeaconsInfo();
    void onLogIn();
    void onShowProgram();
    void onShowNetworking();
}
