/*
 * Header row for a grouped list: it holds a title, passes every search query so it is never
 * filtered out, and reports no group.
 */
package com.solnoza.ccvexchange.models;

public class RecyclerViewHeader implements com.solnoza.ccvexchange.interfaces.RecyclerViewHeader {

    private String title;

    public RecyclerViewHeader(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isValidForQuery(String query) {
        return true;
    }

    @Override
    public String getRecyclerViewGroupTitle() {
        return null;
    }
}
