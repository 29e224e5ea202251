/*
 * Orders contact people with a company before those without, then by company, then by full name.
 */
package com.solnoza.ccvexchange.utils;

import com.solnoza.ccvexchange.models.ContactPerson;

import java.util.Comparator;

public class ContactPersonComparator implements Comparator<ContactPerson> {

    @Override
    public int compare(ContactPerson cp1, ContactPerson cp2) {
        // A company that is null or only whitespace counts as missing.
        boolean cp1WithoutCompany = cp1.getCompany() == null || cp1.getCompany().trim().length() == 0;
        boolean cp2WithoutCompany = cp2.getCompany() == null || cp2.getCompany().trim().length() == 0;

        if (cp1WithoutCompany != cp2WithoutCompany) {
            if (cp1WithoutCompany) {
                return 1;
            } else if (cp2WithoutCompany) {
                return -1;
            }
        } else if (cp1.getCompany() != null && cp2.getCompany() != null) {
            // String.compareTo is case-sensitive, so "Zeta" sorts before "acme".
            int comp = cp1.getCompany().compareTo(cp2.getCompany());
            if (comp != 0) {
                return comp;
            }
        }

        // Reached on equal companies or when both lack one; for example, two contacts at "Acme"
        // sort by name.
        return cp1.getFullName().compareTo(cp2.getFullName());
    }
}
