/*
 * Checks whether a whole string matches Android's email address pattern.
 */
package com.solnoza.ccvexchange.utils;

import android.util.Patterns;

public class StringValidator {
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
