package com.solnoza.ccvexchange.jpurse.exceptions;

import org.apache.http.NoHttpResponseException;

/**
 * Mapping exceptions of HTTP connections into a class that can handled better
 *
 */
public class HttpConnectionException extends RuntimeException {

    /**
     * Only wraps a missing HTTP response, so callers can tell lost connectivity apart from other
     * failures.
     */
    public HttpConnectionException(NoHttpResponseException cause) {
        super(cause);
    }

    
}
