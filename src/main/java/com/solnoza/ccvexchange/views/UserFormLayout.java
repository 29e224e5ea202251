/*
 * A five-field user form (first name, last name, address, company, email) that fills its inputs
 * from a UserVO, checks them, and writes the edited text back into that same object. The
 * constructors inflate the form and bind the inputs. setUser must be given a non-null user before
 * getUser is called, because getUser updates the stored object rather than creating a new one. A
 * usual order is setUser, then validateForm, then getUser once validation returns true.
 * disableEditing switches every input to TYPE_NULL.
 */
package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.utils.StringValidator;

public class UserFormLayout extends LinearLayout {

    @Bind(R.id.text_input_layout_firstname)
    TextInputLayout textInputLayoutFirstName;

    @Bind(R.id.text_input_layout_lastname)
    TextInputLayout textInputLayoutLastName;

    @Bind(R.id.text_input_layout_address)
    TextInputLayout textInputLayoutAddress;

    @Bind(R.id.text_input_layout_company)
    TextInputLayout textInputLayoutCompany;

    @Bind(R.id.text_input_layout_email)
    TextInputLayout textInputLayoutEmail;

    /**
     * Kept so that getUser can write the edited values back into the object it was given. It stays
     * null until setUser is called.
     */
    private UserVO user;

    public UserFormLayout(Context context) {
        this(context, null);
    }

    public UserFormLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFormLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_user_form, this);
        ButterKnife.bind(this);
    }

    public void setUser(UserVO user) {
        this.user = user;
        updateForUser();
    }

    private void updateForUser() {

        // A null user leaves whatever text the fields already hold.
        if (user != null) {
            textInputLayoutFirstName.getEditText().setText(user.getFirstname());
            textInputLayoutLastName.getEditText().setText(user.getLastname());
            textInputLayoutAddress.getEditText().setText(user.getAddress());
            // The company input maps to the user's zone property, both here and in getUser.
            textInputLayoutCompany.getEditText().setText(user.getZone());
            textInputLayoutEmail.getEditText().setText(user.getEmail());
        }
    }

    public boolean validateForm() {

        // Every field is checked even after one fails, so all the errors appear at once. For
        // example, a blank first name together with a bad email shows two messages and returns
        // false.
        boolean isValid = true;

        String firstName = textInputLayoutFirstName.getEditText().getText().toString();
        // Trimming makes a name of only spaces, such as "   ", count as empty and get the error.
        if (firstName.trim().length() == 0) {
            textInputLayoutFirstName.setError(getContext().getString(R.string.invalid_firstname));
            isValid = false;
        }
        else {
            // Turning the error off on success clears any message left from an earlier failed
            // check.
            textInputLayoutFirstName.setErrorEnabled(false);
        }

        String lastName = textInputLayoutLastName.getEditText().getText().toString();
        if (lastName.trim().length() == 0) {
            textInputLayoutLastName.setError(getContext().getString(R.string.invalid_lastname));
            isValid = false;
        }
        else {
            textInputLayoutLastName.setErrorEnabled(false);
        }

        // Address and company are never checked, so the form can pass with them empty.
        String email = textInputLayoutEmail.getEditText().getText().toString();
        if (!StringValidator.isEmailValid(email)) {
            textInputLayoutEmail.setError(getContext().getString(R.string.invalid_email));
            isValid = false;
        }
        else {
            textInputLayoutEmail.setErrorEnabled(false);
        }

        return isValid;
    }

    public UserVO getUser() {

        // The raw text is kept untrimmed, so spaces around a name that passed validation are
        // stored as typed.
        String firstName = textInputLayoutFirstName.getEditText().getText().toString();
        String lastName = textInputLayoutLastName.getEditText().getText().toString();
        String address = textInputLayoutAddress.getEditText().getText().toString();
        String company = textInputLayoutCompany.getEditText().getText().toString();
        String email = textInputLayoutEmail.getEditText().getText().toString();

        // This changes and returns the same object passed to setUser, so every holder of that
        // reference sees the edits.
        user.setFirstname(firstName);
        user.setLastname(lastName);
        user.setAddress(address);
        user.setZone(company);
        user.setEmail(email);

        return user;
    }

    public void disableEditing() {
        // Every input, including the unchecked ones, gets TYPE_NULL. Nothing in this class
        // restores the earlier input types, and the shown text can still be read through getUser.
        textInputLayoutFirstName.getEditText().setInputType(InputType.TYPE_NULL);
        textInputLayoutLastName.getEditText().setInputType(InputType.TYPE_NULL);
        textInputLayoutAddress.getEditText().setInputType(InputType.TYPE_NULL);
        textInputLayoutCompany.getEditText().setInputType(InputType.TYPE_NULL);
        textInputLayoutEmail.getEditText().setInputType(InputType.TYPE_NULL);
    }

}
