/*
 * Keeps the UserVO received during login in one lazily created shared instance until reset clears
 * it. getUser returns null before a user arrives and after reset.
 */
package com.solnoza.ccvexchange.helpers;

import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

public class LoginFlowHelper {
    private UserVO user;

    private static LoginFlowHelper instance;

    public static LoginFlowHelper getInstance() {
        if (instance == null) {
            instance = new LoginFlowHelper();
        }
        return instance;
    }

    public void reset() {
        user = null;
    }

    public void handleUserVOReseived(UserVO userVO) {
        this.user = userVO;
    }

    public UserVO getUser() {
        return user;
    }
}
