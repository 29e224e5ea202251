/*
 * Base adapter for a list split into titled groups that can be narrowed by a text query. setData
 * builds one header per group from the items' group titles. It then either inserts those headers
 * into a copy of the list and redraws everything, or, when a query is active, runs applyFilter.
 * Filtering keeps the items whose isValidForQuery accepts the query and inserts headers again.
 * animateTo then edits the shown list in place through removals, additions and moves until it
 * matches, notifying RecyclerView of each step. A new group starts whenever an item's title
 * differs from the previous item's, so items are expected sorted by group title.
 */
package com.solnoza.ccvexchange.adapters;

import android.support.v7.widget.RecyclerView;

import com.solnoza.ccvexchange.interfaces.CCVFilterable;
import com.solnoza.ccvexchange.interfaces.RecyclerViewItem;
import com.solnoza.ccvexchange.models.RecyclerViewHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableGroupedRecyclerViewAdapter<T extends RecyclerViewItem, U extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<U> {

    /**
     * One header per run of equal group titles, built in setData. Headers are looked up here by
     * title rather than created anew, so the same objects are found again by contains and indexOf
     * across filter passes.
     */
    private List<RecyclerViewHeader> allHeaders;
    /**
     * The list on screen, headers included; subclasses read it to bind rows.
     */
    protected List<CCVFilterable> data;
    /**
     * Last query passed to applyFilter; setData reapplies it when it is non-empty.
     */
    private String filterQuery;

    public void setData(List<CCVFilterable> data) {
        if(data != null) {
            String lastGroupTitle = null;
            List<RecyclerViewHeader> headers = new ArrayList<>();
            for (CCVFilterable item : data) {
                // A title that appears again after another group gets a second header, but
                // getHeaderForTitle only ever returns the first one with that title.
                if (lastGroupTitle == null || !lastGroupTitle.equals(item.getRecyclerViewGroupTitle())) {
                    RecyclerViewHeader header = new RecyclerViewHeader(item.getRecyclerViewGroupTitle());
                    headers.add(header);
                }
                lastGroupTitle = item.getRecyclerViewGroupTitle();
            }
            allHeaders = headers;
            // With an active query the filter is applied again to the new list, animating from the
            // list on screen; otherwise the whole list is redrawn at once.
            if (filterQuery != null && filterQuery.length() > 0) {
                applyFilter(data, filterQuery);
            } else {
                // Headers go into a copy, so the caller's list is not changed by the insertion.
                this.data = addHeadersToData(new ArrayList<>(data));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear search by title; returns null if setData built no header with that title.
     */
    private RecyclerViewHeader getHeaderForTitle(String title) {
        for(RecyclerViewHeader header : allHeaders) {
            if(header.getTitle().equals(title)) {
                return header;
            }
        }
        return null;
    }

    // Inserts a header item in front of each run of items sharing a group title
    private List<CCVFilterable> addHeadersToData(List<CCVFilterable> data) {
        String lastGroupTitle = null;
        List<String> headerTitles = new ArrayList<>();
        List<Integer> headerPositions = new ArrayList<>();
        int headerCount = 0;

        for (CCVFilterable item : data) {
            if (lastGroupTitle == null || !lastGroupTitle.equals(item.getRecyclerViewGroupTitle())) {
                headerTitles.add(item.getRecyclerViewGroupTitle());
                // indexOf gives the item's place before any header is inserted, and adding
                // headerCount shifts it past the headers that will precede it. For example, titles
                // A, A, B give positions 0 and 3 (index 2 plus one header), so the list becomes
                // header A, A, A, header B, B.
                headerPositions.add(data.indexOf(item) + headerCount);
                headerCount++;
            }
            lastGroupTitle = item.getRecyclerViewGroupTitle();
        }

        int index = 0;
        // Positions are inserted in ascending order, which is why each one already counts the
        // headers placed before it.
        for (int position : headerPositions) {
            data.add(position, getHeaderForTitle(headerTitles.get(index)));
            index++;
        }

        return data;
    }

    /**
     * allData is the full unfiltered list, not the shown one. The query is stored first so that
     * later setData calls filter the same way.
     */
    public void applyFilter(List<CCVFilterable> allData, String query) {
        filterQuery = query;
        List<CCVFilterable> filteredModelList = filter(allData, query);
        filteredModelList = addHeadersToData(filteredModelList);
        animateTo(filteredModelList);
    }

    /**
     * Returns a new list in input order, empty when models is null.
     */
    public List<CCVFilterable> filter(List<CCVFilterable> models, String query) {
        final List<CCVFilterable> filteredDataList = new ArrayList<>();
        if (models != null) {
            for (CCVFilterable dataObj : models) {
                if (dataObj.isValidForQuery(query)) {
                    filteredDataList.add(dataObj);
                }
            }
        }
        return filteredDataList;
    }

    /**
     * The order matters: removals leave only items that stay, additions put missing items at their
     * target index, and moves last fix the order of what remains.
     */
    public void animateTo(List<CCVFilterable> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CCVFilterable> newModels) {
        if(data != null) {
            // Walks backwards so that removing an item does not shift the indices still to be
            // visited.
            for (int i = data.size() - 1; i >= 0; i--) {
                final CCVFilterable model = data.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }
    }

    private void applyAndAnimateAdditions(List<CCVFilterable> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CCVFilterable model = newModels.get(i);
            if (!data.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CCVFilterable> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CCVFilterable model = newModels.get(toPosition);
            final int fromPosition = data.indexOf(model);
            // Items already in place are skipped, so no move is notified for them.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public CCVFilterable removeItem(int position) {
        // Each change to data is paired with the matching notify call. RecyclerView can then
        // animate it, and the adapter and the view stay in step.
        final CCVFilterable model = data.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, CCVFilterable model) {
        data.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final CCVFilterable model = data.remove(fromPosition);
        data.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

}
