package com.solnoza.ccvexchange.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a fixed vertical space below every item of a RecyclerView, the last one included.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels; fractions are dropped.
     */
    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(float verticalSpaceHeight) {
        // The cast truncates toward zero: 7.9 becomes 7.
        this.verticalSpaceHeight = (int) verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set; this decoration adds no space on the other sides.
        outRect.bottom = verticalSpaceHeight;
    }
}
