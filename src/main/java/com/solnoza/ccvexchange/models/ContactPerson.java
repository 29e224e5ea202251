/*
 * Models a contact that Gson fills from JSON and that converts to and from the SDK's UserVO.
 * contactPersonFromUser copies the user fields, picks the jpurse identifier out of the identifier
 * list and splits the postcode into two knowledge session ids, while createUserVO maps the fields
 * back. The QR code helpers check for a fixed URL prefix and take the rest of the string as the
 * identifier. As a CCVFilterable, a contact matches search queries by name or company prefix and
 * is grouped in the list by company.
 */
package com.solnoza.ccvexchange.models;

import com.google.gson.annotations.SerializedName;
import com.solnoza.ccvexchange.interfaces.CCVFilterable;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.utils.StringValidator;

import java.util.ArrayList;
import java.util.List;

public class ContactPerson implements CCVFilterable {

    /**
     * Scanned codes must start with this prefix, and whatever follows it is treated as the jpurse
     * identifier.
     */
    public static final String QRCODE_CONTACT_PERSON_PREFIX = "https://cardservices.example/exchange/l/";
    /**
     * Group title used when the company is null or empty.
     */
    private static final String DEFAULT_RECYCLER_VIEW_GROUP_TITLE = "Andere";

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("address")
    private String address;
    @SerializedName("company")
    private String company;
    @SerializedName("email")
    private String email;
    @SerializedName("jpurseIdentifier")
    private String jpurseIdentifier;
    @SerializedName("firstKnowledgeSession")
    private String firstKnowledgeSessionId;
    @SerializedName("secondKnowledgeSession")
    private String secondKnowledgeSessionId;

    public ContactPerson() {
    }
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getJpurseIdentifier() {
        return jpurseIdentifier;
    }

    public String getFirstKnowledgeSessionId() {
        return firstKnowledgeSessionId;
    }

    public String getSecondKnowledgeSessionId() {
        return secondKnowledgeSessionId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    /**
     * The company is taken from the user's zone, and the postcode supplies the session ids.
     */
    public static ContactPerson contactPersonFromUser(UserVO userVO) {
        ContactPerson contactPerson = new ContactPerson();
        contactPerson.firstName = userVO.getFirstname();
        contactPerson.lastName  = userVO.getLastname();
        contactPerson.address   = userVO.getAddress();
        contactPerson.company   = userVO.getZone();
        contactPerson.email     = userVO.getEmail();
        // Each identifier that fails email validation overwrites the previous one, so the last
        // non-email identifier wins, and if every identifier is an email, jpurseIdentifier stays
        // null.
        for( String userIdentifier : userVO.getUserIdentifierList() ) {
            if( ! StringValidator.isEmailValid(userIdentifier) )
                contactPerson.jpurseIdentifier = userIdentifier;
        }

        // The postcode field carries both knowledge session ids, separated by a dash
        String postcode = userVO.getPostcode();
        if( postcode != null ) {
            String[] sessionIds = postcode.split("-");
            // For example, "abc-def" gives abc and def. "abc", "abc-" (split drops trailing empty
            // strings) and "a-b-c" give lengths 1, 1 and 3, so both ids stay null. "-abc" gives an
            // empty first id.
            if (sessionIds.length == 2) {
                contactPerson.firstKnowledgeSessionId = sessionIds[0];
                contactPerson.secondKnowledgeSessionId = sessionIds[1];
            }
        }

        return contactPerson;
    }

    public static String getJpurseIdentifierFromQRCode(String qrcode) {
        if( isValidQRCode(qrcode) ) {
            // String.replace removes every occurrence of the prefix, so the prefix followed by
            // "X1" yields "X1".
            return qrcode.replace(QRCODE_CONTACT_PERSON_PREFIX,"");
        } else {
            return null;
        }
    }

    /**
     * Returns false for null, so getJpurseIdentifierFromQRCode never dereferences a null code.
     */
    public static boolean isValidQRCode(String qrcode) {
        return qrcode != null && qrcode.startsWith(QRCODE_CONTACT_PERSON_PREFIX);
    }

    /**
     * For example, first "Ann" with a null last name gives "Ann " with a trailing space, and both
     * null gives "".
     */
    public String getFullName() {
        String fullName = "";
        if( this.firstName != null )
            fullName += this.firstName + " ";
        if( this.lastName != null )
            fullName += this.lastName;

        return fullName;
    }

    /**
     * True only on an exact, case-sensitive match with one of a fixed set of addresses, and false
     * for a null email.
     */
    public boolean isTestPerson() {
        return email != null && (email.equals("tester1@review.example") || email.equals("admin@vendor.example") || email.equals("tester2@review.example") || email.equals("shop1@vendor.example") || email.equals("shop2@mail.example"));
    }

    /**
     * Reverses contactPersonFromUser, except that the session ids are not written back to the
     * postcode. The identifier list always holds exactly one element, which may be null.
     */
    public UserVO createUserVO() {
        UserVO userVO = new UserVO();
        userVO.setFirstname(this.firstName);
        userVO.setLastname(this.lastName);
        userVO.setAddress(this.address);
        userVO.setZone(this.company);
        userVO.setEmail(this.getEmail());

        List<String> userIdentifierList = new ArrayList<>();
        userIdentifierList.add(jpurseIdentifier);
        userVO.setUserIdentifierList(userIdentifierList);
        return userVO;
    }

    /**
     * Case-insensitive prefix match on first name, last name or company. The query must be
     * non-null, and an empty query matches any contact with at least one of these fields set.
     */
    @Override
    public boolean isValidForQuery(String query) {
        String loweredQuery = query.toLowerCase();
        return (this.firstName != null && this.firstName.toLowerCase().startsWith(loweredQuery)) ||
                (this.lastName != null && this.lastName.toLowerCase().startsWith(loweredQuery)) ||
                (this.company != null && this.company.toLowerCase().startsWith(loweredQuery));
    }

    @Override
    public String getRecyclerViewGroupTitle() {
        // The empty check runs before trimming, so a company of only spaces returns "" rather than
        // the default title.
        if( this.company == null || this.company.length() == 0 ) {
            return DEFAULT_RECYCLER_VIEW_GROUP_TITLE;
        }
        return this.company.trim();
    }
}
