/*
 * Static helpers for REST failures. openProperties loads exception.properties from the app assets
 * into one shared static Properties, and handleException decides by exception type whether to only
 * print the stack trace or to throw a ServiceException.
 */
package com.solnoza.ccvexchange.jpurse.rest;

import android.content.res.AssetManager;

import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.exceptions.ServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Properties;

public final class ExceptionHandler {

    /**
     * Stays null until openProperties runs; if the asset cannot be opened it keeps its earlier
     * value, and if loading fails partway it holds a new, partly filled object.
     */
    private static Properties properties;

    private ExceptionHandler() {

    }

    public static void openProperties(AssetManager assetManager) {
        InputStream in = null;
        try {
            in = assetManager.open("exception.properties");
            properties = new Properties();
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream even when open or load failed; a failure while closing is only
            // printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public static void handleException(Exception exception, String alterMessage) throws ServiceException {

        // RestClientException and SocketException are printed and swallowed, so the caller carries
        // on with no exception.
        if (exception instanceof RestClientException) {
            exception.printStackTrace();
        } else if (exception instanceof HttpConnectionException) {
            // HttpConnectionException, raised when the server sent no HTTP response, becomes a
            // ServiceException with a fixed message and is not printed.
            throw new ServiceException("No network connectivity");
        } else if (exception instanceof SocketException) {
            exception.printStackTrace();
        } else {
            // Every other exception is printed and rethrown as a ServiceException carrying
            // alterMessage, so the caller's text replaces the original message.
            exception.printStackTrace();
            throw new ServiceException(alterMessage);
        }
    }

}
