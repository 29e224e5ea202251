/*
 * Unchecked exception that RestClient throws for an HTTP 400 status, wrapping the FaultResponse
 * decoded from the response body.
 */
package com.solnoza.ccvexchange.jpurse.rest;

import com.solnoza.ccvexchange.jpurse.sdk.FaultCode;
import com.solnoza.ccvexchange.jpurse.sdk.FaultResponse;

public class RestClientException extends RuntimeException {

    private FaultResponse fault;

    /**
     * No message or cause is passed to the superclass, so the details are reachable only through
     * the fault.
     */
    public RestClientException(FaultResponse faultResponse) {
        fault = faultResponse;
    }

    public FaultResponse getFault() {
        return fault;
    }

    /**
     * Needs a non-null fault, as toString does too.
     */
    public FaultCode getFaultCode() {
        return fault.getFaultCode();
    }

    @Override
    public String toString() {
        // Produces text such as RestClientException{faultReference=..., faultCode=...} from the
        // fault's reference and code.
        final StringBuilder sb = new StringBuilder();
        sb.append("RestClientException");
        sb.append("{faultReference=").append(fault.getFaultReference());
        sb.append(", faultCode=").append(fault.getFaultCode());
        sb.append('}');
        return sb.toString();
    }

}
