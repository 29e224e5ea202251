/*
 * Static builders for JPurse request objects. Each creates one request, copies its argument into
 * it and returns it, and RestClient then serializes and posts it. createListUserRequest also fixes
 * the right name, and createUpdateUserRequest copies only the user fields that are non-null.
 */
package com.solnoza.ccvexchange.jpurse.rest;

import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceRequest;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserRequest;
import com.solnoza.ccvexchange.jpurse.sdk.ListAccountByUidRequest;
import com.solnoza.ccvexchange.jpurse.sdk.ListAccountRequest;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserByMerchantRequest;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserRequest;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserRequest;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

/**
 * Object Factory for all JPurse request objects
 *
 */
public final class ObjectFactory {

    /**
     * Private so the class cannot be instantiated; only its static methods are used.
     */
    private ObjectFactory() {
    }

    public static AuthenticateDeviceRequest createAuthenticateDeviceRequest(String deviceSerial) {
        AuthenticateDeviceRequest request = new AuthenticateDeviceRequest();
        request.setDeviceSerial(deviceSerial);

        return request;
    }

    public static ListUserRequest createListUserRequest(Long merchantId) {
        ListUserRequest request = new ListUserRequest();
        request.setMerchantId(merchantId);
        // The right name is always set to ANDROID_ACCESS here, so a caller can choose only the
        // merchant id.
        request.setRightName("ANDROID_ACCESS");
        return request;
    }

    public static ListUserByMerchantRequest createListUserByMerchantRequest(Long merchantId) {
        ListUserByMerchantRequest request = new ListUserByMerchantRequest();
        request.setMerchantId(merchantId);
        return request;
    }

    public static FindUserRequest createFindUserRequest(String identifier) {
        FindUserRequest findUserRequest = new FindUserRequest();
        findUserRequest.setIdentifier(identifier);
        return findUserRequest;
    }

    public static ListAccountRequest createListAccountRequest(String cardIdentifier) {
        ListAccountRequest request = new ListAccountRequest();
        request.setCardIdentifier(cardIdentifier);
        return request;
    }

    public static ListAccountByUidRequest createListAccountByUidRequest(String uid) {
        ListAccountByUidRequest request = new ListAccountByUidRequest();
        request.setUid(uid);
        return request;
    }

    public static UpdateUserRequest createUpdateUserRequest(UserVO userVO) {
        // The id is read unconditionally, so userVO must not be null; the id always reaches the
        // request, even when every other field is null.
        UpdateUserRequest request = new UpdateUserRequest(userVO.getId());
        // Each field is copied only when non-null, so null fields stay unset in the request. For
        // example, a UserVO with only an email gives a request that carries just the id and that
        // email.
        if (userVO.getFirstname() != null) {
            request.setFirstname(userVO.getFirstname());
        }
        if (userVO.getLastname() != null) {
            request.setLastname(userVO.getLastname());
        }
        if (userVO.getAddress() != null) {
            request.setAddress(userVO.getAddress());
        }
        if (userVO.getZone() != null) {
            request.setZone(userVO.getZone());
        }
        if (userVO.getEmail() != null) {
            request.setEmail(userVO.getEmail());
        }

        return request;
    }

}
