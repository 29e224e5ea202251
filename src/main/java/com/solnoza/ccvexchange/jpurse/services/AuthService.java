/*
 * Authenticates a device against the server and tracks whether that request is in progress.
 * executeAuthenticate runs one AsyncTask that first configures restClient with the email,
 * password, device serial and URL from an AuthServiceInput. It then calls authenticate and passes
 * the response or the exception to the listener. authenticateTask is non-null only while a request
 * is pending, which both blocks concurrent calls and backs isAuthenticateTaskRunning.
 */
package com.solnoza.ccvexchange.jpurse.services;

import android.os.AsyncTask;
import android.util.Log;

import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListRightsResponse;

import javax.inject.Inject;

public class AuthService extends AbstractService {

    private AsyncTask<Void, Void, AuthenticateDeviceResponse> authenticateTask;
    private AsyncTask<Void, Void, ListRightsResponse> listRightsAsyncTask;

    @Inject
    public AuthService() {
        super();
    }

    public void executeAuthenticate(final AuthServiceInput input, final AsyncCallbackListener<AuthenticateDeviceResponse> listener) {
        if (authenticateTask == null) {
            authenticateTask = new AsyncTask<Void, Void, AuthenticateDeviceResponse>() {
                private Throwable t = null;

                @Override
                protected AuthenticateDeviceResponse doInBackground(Void... params) {
                    // Called outside the try block, so only failures from authenticate are routed
                    // to onError.
                    restClient.init(input.getEmail(), input.getPassword(), input.getDeviceSerial(), input.getUrl());
                    AuthenticateDeviceResponse result = null;
                    try {
                        result = restClient.authenticate(input.getDeviceSerial());
                    } catch (HttpConnectionException e) {
                        t = e;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(getClass().getSimpleName(), "Exception");
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final AuthenticateDeviceResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    // Cleared after the listener returns, so isAuthenticateTaskRunning still
                    // reports true inside onSuccess or onError.
                    authenticateTask = null;
                }

                @Override
                protected void onCancelled() {
                    authenticateTask = null;
                }
            };
            authenticateTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    /**
     * True from the moment executeAuthenticate starts a task until that task completes or is
     * cancelled.
     */
    public boolean isAuthenticateTaskRunning() {
        return authenticateTask != null;
    }

    /**
     * Of the inherited fields, only the device serial is set; identifier and purchase amount stay
     * null.
     */
    public AuthServiceInput createInput(String email, String password, String deviceSerial, String url) {
        AuthServiceInput result = new AuthServiceInput();
        result.setDeviceSerial(deviceSerial);
        result.setEmail(email);
        result.setPassword(password);
        result.setUrl(url);
        return result;
    }

    /**
     * Adds the login credentials and server URL that executeAuthenticate passes to
     * restClient.init.
     */
    public class AuthServiceInput extends DefaultServiceInput {
        private String email;
        private String password;
        private String url;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
