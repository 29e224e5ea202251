/*
 * A CCVFilterable list entry that also supplies a title string through getTitle.
 */
package com.solnoza.ccvexchange.interfaces;

public interface RecyclerViewHeader extends CCVFilterable {

    String getTitle();

}
