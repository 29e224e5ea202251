/*
 * Turns an exception from a REST call into a string resource ID and passes it, with the caller's
 * request code, to a listener. A connection failure maps to the no-connection message. A REST
 * fault maps to a general error unless its fault code is USER_NOT_FOUND. Any other exception type
 * produces no callback.
 */
package com.solnoza.ccvexchange.helpers;

import android.support.annotation.StringRes;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.rest.RestClientException;

public class RestClientExceptionHelper {

    private RestClientExceptionHelperListener listener;

    public RestClientExceptionHelper(RestClientExceptionHelperListener listener){
        this.listener = listener;
    }

    /**
     * The requestCode is passed through unchanged so the listener can tell which request failed.
     * With a null listener this method does nothing.
     */
    public void handleRestClientException(Exception exception, int requestCode){
        // HttpConnectionException is tested first, so it takes this branch even if it is also a
        // RestClientException.
        if(exception instanceof HttpConnectionException){
            if(listener != null){
                     listener.onShowRestClientException(R.string.no_connection_message, requestCode);
            }
        } else if(exception instanceof RestClientException){
            RestClientException restClientException = (RestClientException) exception;
            // This is the message for every fault code except those matched in the switch below.
            @StringRes int messageRes = R.string.jpurse_error_general;
            switch (restClientException.getFaultCode()){
                case USER_NOT_FOUND: {
                    messageRes = R.string.jpurse_error_user_not_found;
                    break;
                }
            }

            if(listener != null) {
                listener.onShowRestClientException(messageRes, requestCode);
            }
        }
    }

    public interface RestClientExceptionHelperListener {
        void onShowRestClientException(@StringRes int messageId, int requestCode);
    }
}
