/*
 * The two states that BaseFragment.setLoadingState passes to the loading layout.
 */
package com.solnoza.ccvexchange.enums;

public enum LoadingState {
    LOADING, NOT_LOADING;
}
