/*
 * Callback interface with one no-argument method for a floating action button click.
 */
package com.solnoza.ccvexchange.interfaces;

public interface FABClickListener {

    void onFabClicked();

}
