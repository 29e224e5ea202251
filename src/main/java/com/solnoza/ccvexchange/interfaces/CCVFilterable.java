package com.solnoza.ccvexchange.interfaces;

/**
 * Marks list items that can be grouped under a header title and matched against a search query.
 */
public interface CCVFilterable extends RecyclerViewItem {

    /**
     * Used to get the header title for this object, determines how the objects are filtered in the list
     *
     * @return The filtered string for this object, which it filters by in the list
     */
    String getRecyclerViewGroupTitle();

    /**
     * Returns true if this object is valid for the given query, false otherwise
     * @param query The query as typed in the searchbox
     * @return true if it matches
     */
    boolean isValidForQuery(String query);

}
