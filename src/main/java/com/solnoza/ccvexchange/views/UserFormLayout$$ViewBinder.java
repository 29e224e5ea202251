/*
 * Binds the five text input layouts of the user form by id into the target's fields, and clears
 * them on unbind. Each binding first finds the view with findRequiredView, which fails with the
 * quoted field name if the inflated layout lacks that id. It then casts the view to the field's
 * type with castView. bind and unbind cover the same five fields, so a field added to the form
 * needs matching lines in both methods.
 */
package com.solnoza.ccvexchange.views;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

public class UserFormLayout$$ViewBinder<T extends UserFormLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_input_layout_firstname, "field 'textInputLayoutFirstName'");
        target.textInputLayoutFirstName = finder.castView(view, R.id.text_input_layout_firstname, "field 'textInputLayoutFirstName'");
        view = finder.findRequiredView(source, R.id.text_input_layout_lastname, "field 'textInputLayoutLastName'");
        target.textInputLayoutLastName = finder.castView(view, R.id.text_input_layout_lastname, "field 'textInputLayoutLastName'");
        view = finder.findRequiredView(source, R.id.text_input_layout_address, "field 'textInputLayoutAddress'");
        target.textInputLayoutAddress = finder.castView(view, R.id.text_input_layout_address, "field 'textInputLayoutAddress'");
        view = finder.findRequiredView(source, R.id.text_input_layout_company, "field 'textInputLayoutCompany'");
        target.textInputLayoutCompany = finder.castView(view, R.id.text_input_layout_company, "field 'textInputLayoutCompany'");
        view = finder.findRequiredView(source, R.id.text_input_layout_email, "field 'textInputLayoutEmail'");
        target.textInputLayoutEmail = finder.castView(view, R.id.text_input_layout_email, "field 'textInputLayoutEmail'");
    }

    /**
     * Once these fields are null, the form no longer holds its input views, and any form method
     * that reads them would meet null fields.
     */
    @Override public void unbind(T target) {
        target.textInputLayoutFirstName = null;
        target.textInputLayoutLastName = null;
        target.textInputLayoutAddress = null;
        target.textInputLayoutCompany = null;
        target.textInputLayoutEmail = null;
    }
}
