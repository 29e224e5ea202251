/*
 * Marker interface with no methods, the common supertype of list entries such as CCVFilterable.
 */
package com.solnoza.ccvexchange.interfaces;

public interface RecyclerViewItem {
}
