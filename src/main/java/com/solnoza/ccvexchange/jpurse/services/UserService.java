/*
 * Runs user-related server requests through restClient on AsyncTasks so they stay off the main
 * thread. Each execute method follows one pattern. If its task field is null, it creates and
 * starts a task: doInBackground calls restClient and stores any exception, and onPostExecute calls
 * onSuccess or onError and then clears the field. Otherwise the listener gets onTaskNotStarted.
 * The two list methods share one field, so only one of them can be in flight at a time.
 */
package com.solnoza.ccvexchange.jpurse.services;

import android.os.AsyncTask;

import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserPropertiesResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

import javax.inject.Inject;

public class UserService extends AbstractService {

    /**
     * Shared by executeListUserByMerchant and executeListUser; while either one is running, both
     * refuse new requests.
     */
    private AsyncTask<Void, Void, ListUserResponse> listUserAsyncTask;
    private AsyncTask<Void, Void, ListUserPropertiesResponse> listUserPropertiesAsyncTask;
    private AsyncTask<Void, Void, UpdateUserResponse> updateUserAsyncTask;
    private AsyncTask<Void, Void, FindUserResponse> findUserAsyncTask;

    @Inject
    public UserService() {
        super();
    }

    public void executeListUserByMerchant(final Long merchantId, final AsyncCallbackListener<ListUserResponse> listener) {

        if (listUserAsyncTask == null) {

            listUserAsyncTask = new AsyncTask<Void, Void, ListUserResponse>() {
                // Set on the background thread when the request throws. onPostExecute checks it to
                // choose onError over onSuccess, so a null result with no exception still goes to
                // onSuccess.
                private Throwable t = null;

                @Override
                protected ListUserResponse doInBackground(Void... params) {
                    ListUserResponse result = null;
                    try {
                        result = restClient.listUserByMerchant(merchantId);
                    } catch (Exception e) {
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final ListUserResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    // Cleared after the callback, so a request started from within onSuccess or
                    // onError is refused with onTaskNotStarted.
                    listUserAsyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    // Cancellation clears the field without calling the listener.
                    listUserAsyncTask = null;
                }
            };
            listUserAsyncTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    /**
     * Same flow as executeListUserByMerchant but calls restClient.listUser. It uses the same task
     * field, so calling one while the other is pending triggers onTaskNotStarted.
     */
    public void executeListUser(final Long merchantId, final AsyncCallbackListener<ListUserResponse> listener) {

        if (listUserAsyncTask == null) {

            listUserAsyncTask = new AsyncTask<Void, Void, ListUserResponse>() {
                private Throwable t = null;

                @Override
                protected ListUserResponse doInBackground(Void... params) {
                    ListUserResponse result = null;
                    try {
                        result = restClient.listUser(merchantId);
                    } catch (Exception e) {
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final ListUserResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    listUserAsyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    listUserAsyncTask = null;
                }
            };
            listUserAsyncTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    /**
     * Sends the given user to restClient.updateUser. It has its own task field, so an update can
     * run alongside a list or find request.
     */
    public void executeUpdateUser(final UserVO user, final AsyncCallbackListener<UpdateUserResponse> listener) {

        if (updateUserAsyncTask == null) {

            updateUserAsyncTask = new AsyncTask<Void, Void, UpdateUserResponse>() {
                private Throwable t = null;

                @Override
                protected UpdateUserResponse doInBackground(Void... params) {
                    UpdateUserResponse result = null;
                    try {
                        result = restClient.updateUser(user);
                    } catch (Exception e) {
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final UpdateUserResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    updateUserAsyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    updateUserAsyncTask = null;
                }
            };
            updateUserAsyncTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    public void executeFindUser(String cardIdentifier, final AsyncCallbackListener<FindUserResponse> listener) {

        // The input is built before the busy check, so it is created even when the request is
        // refused.
        final FindUserInput input = createInput(cardIdentifier);
        if (findUserAsyncTask == null) {
            findUserAsyncTask = new AsyncTask<Void, Void, FindUserResponse>() {
                private Throwable t = null;

                @Override
                protected FindUserResponse doInBackground(Void... params) {
                    FindUserResponse result = null;
                    try {
                        // Reads the identifier through FindUserInput's overridden getter, which
                        // returns the value createInput stored.
                        result = restClient.findUser(input.getIdentifier());
                    } catch (Exception e) {
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final FindUserResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    findUserAsyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    findUserAsyncTask = null;
                }
            };
            findUserAsyncTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    /**
     * Adds a one-argument createInput that returns a FindUserInput carrying only the identifier.
     */
    public FindUserInput createInput(String identifier) {
        FindUserInput result = new FindUserInput();
        result.setIdentifier(identifier);
        return result;
    }

    /**
     * Declares its own identifier field and overrides both accessors, so the value lives here and
     * DefaultServiceInput's identifier field stays null.
     */
    public class FindUserInput extends DefaultServiceInput {
        private String identifier;

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
