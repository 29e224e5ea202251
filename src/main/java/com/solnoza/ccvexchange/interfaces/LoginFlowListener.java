/*
 * Callback interface for login steps: a scanned or typed card number, skipping or starting login,
 * and an updated UserVO.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

public interface LoginFlowListener {

    void onCardScanned(String cardNumber);
    void onCardNumberManuallyEntered(String cardNumber);
    void onSkipLogin();
    void onStartLogin();
    void onUserUpdated(UserVO userVO);

}
