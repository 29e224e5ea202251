/*
 * Lets a holder expose its CCVFloatingActionButton and accept a FABClickListener for its clicks.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.views.CCVFloatingActionButton;

public interface FABOwner {

    void setFabClickListener(FABClickListener listener);
    CCVFloatingActionButton getFAB();
}
