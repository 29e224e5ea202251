/*
 * Binds the tile layout's icon and title views by id into the target's fields, and clears them on
 * unbind. findRequiredView fails with the quoted field name when the inflated layout lacks an id.
 * castView then casts the found view to the field's type.
 */
package com.solnoza.ccvexchange.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

public class CCVHomeTileLayout$$ViewBinder<T extends CCVHomeTileLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_icon, "field 'imageViewIcon'");
        target.imageViewIcon = finder.castView(view, R.id.imageview_icon, "field 'imageViewIcon'");
        view = finder.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textview_title, "field 'textViewTitle'");
    }

    /**
     * Setting both fields to null makes the target drop its references to the child views.
     */
    @Override public void unbind(T target) {
        target.imageViewIcon = null;
        target.textViewTitle = null;
    }
}
