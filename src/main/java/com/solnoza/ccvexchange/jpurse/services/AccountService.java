/*
 * Loads account data from the server off the main thread. executeGetAccount starts one AsyncTask
 * that calls restClient with the identifier from an AccountServiceInput built by createInput, then
 * hands the response or the caught exception to the listener. The listAccountAsyncTask field
 * doubles as a busy flag. While it is non-null, further requests are refused through
 * onTaskNotStarted, and it is cleared when the task finishes or is cancelled.
 */
package com.solnoza.ccvexchange.jpurse.services;

import android.os.AsyncTask;

import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.ListAccountResponse;

import javax.inject.Inject;

public class AccountService extends AbstractService {

    private AsyncTask<Void, Void, ListAccountResponse> listAccountAsyncTask;

    @Inject
    public AccountService() {
        super();
    }

    public void executeGetAccount(final AccountServiceInput input, final AsyncCallbackListener<ListAccountResponse> listener) {

        if (listAccountAsyncTask == null) {

            listAccountAsyncTask = new AsyncTask<Void, Void, ListAccountResponse>() {
                // Holds any exception from the background call so that onPostExecute can report it
                // on the main thread instead of a result.
                private Throwable t = null;

                @Override
                protected ListAccountResponse doInBackground(Void... params) {
                    ListAccountResponse result = null;
                    try {
                        // SERIAL looks up by serial, while UID and any other value look up by UID.
                        // A null identifier type makes the switch throw NullPointerException,
                        // which the catch turns into an onError call.
                        switch(input.getIdentifierType()) {
                            case SERIAL:
                                result = restClient.getAccount(input.getIdentifier());
                                break;
                            case UID:
                                result = restClient.getAccountByUid(input.getIdentifier());
                                break;
                            default:
                                result = restClient.getAccountByUid(input.getIdentifier());
                                break;
                        }
                    } catch (Exception e) {
                        t = e;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final ListAccountResponse result) {
                    if (t == null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(t);
                    }
                    // Cleared only after the listener runs, so a new request made from inside the
                    // callback is still refused.
                    listAccountAsyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    listAccountAsyncTask = null;
                }
            };
            listAccountAsyncTask.execute();
        } else {
            listener.onTaskNotStarted();
        }
    }

    public AccountServiceInput createInput(String inputString, IdentifierType identifierType) {
        AccountServiceInput result = new AccountServiceInput();
        result.setIdentifier(inputString);
        result.setIdentifierType(identifierType);
        return result;
    }

    public class AccountServiceInput extends DefaultServiceInput {
        private IdentifierType identifierType;

        public IdentifierType getIdentifierType() {
            return identifierType;
        }

        public void setIdentifierType(IdentifierType identifierType) {
            this.identifierType = identifierType;
        }
    }

    public enum IdentifierType {
        UID, SERIAL
    }
}
