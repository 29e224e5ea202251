package com.solnoza.ccvexchange.jpurse.error;

/**
 * An error carried by ServiceException; the exception's message is the name of its code.
 */
public interface GenericError {

    ErrorCode getCode();

    /**
     * A code only has to supply a name; no number or message belongs to it.
     */
    interface ErrorCode {
        String getName();
    }
}
