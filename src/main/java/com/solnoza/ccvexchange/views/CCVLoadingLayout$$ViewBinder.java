/*
 * Binds the loading layout's progress bar by id into the target's field, failing with the quoted
 * field name if the id is missing, and sets the field back to null on unbind.
 */
package com.solnoza.ccvexchange.views;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

public class CCVLoadingLayout$$ViewBinder<T extends CCVLoadingLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    }

    @Override public void unbind(T target) {
        target.progressBar = null;
    }
}
