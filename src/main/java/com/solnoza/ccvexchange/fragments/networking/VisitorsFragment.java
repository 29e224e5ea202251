/*
 * Shows the visitors list in a swipe-refreshable list, loading it through the
 * NetworkingDataProvider singleton. onAttach injects that provider and creates the error helper.
 * onResume calls getVisitors and a pull-to-refresh calls fetchVisitors, both reporting to one
 * observer. A loaded list is stored and pushed into the inherited adapter. An error goes to the
 * helper, which calls back here to show a Snackbar. Either outcome stops the refresh spinner.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.solnoza.ccvexchange.CCVExchangeApplication;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.helpers.RestClientExceptionHelper;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.observers.DataObserver;

import java.util.List;

public class VisitorsFragment extends BaseNetworkingTabFragment implements SwipeRefreshLayout.OnRefreshListener, RestClientExceptionHelper.RestClientExceptionHelperListener {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RestClientExceptionHelper restClientExceptionHelper;

    /**
     * One observer serves both the resume load and the pull-to-refresh, so results from either
     * land in the same handlers.
     */
    private DataObserver<List<ContactPerson>> visitorsObserver = new DataObserver<List<ContactPerson>>() {
        @Override
        public void onNext(List<ContactPerson> contactPersons) {
            super.onNext(contactPersons);
            handleVisitorsLoaded(contactPersons);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only Exceptions are passed on, since the helper takes an Exception; request code 1
            // comes back in onShowRestClientException, which ignores it.
            if (e instanceof Exception) {
                if (restClientExceptionHelper != null) {
                    restClientExceptionHelper.handleRestClientException((Exception) e, 1);
                }

                // swipeRefreshLayout is nulled by the binder's unbind, so this check covers errors
                // that arrive after the view is gone.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((CCVExchangeApplication) getActivity().getApplication()).getGraph().inject(NetworkingDataProvider.getInstance());
        // The helper gets this fragment as its listener; until this runs the observer's null check
        // skips error reporting.
        restClientExceptionHelper = new RestClientExceptionHelper(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_visitors;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // This fragment is its own refresh listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen requests the list again.
        NetworkingDataProvider.getInstance().getVisitors(visitorsObserver, getContext());
    }

    @Override
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_QRCODE;
    }

    @Override
    public void onFabClicked() {
        super.onFabClicked();

        if (listener != null) {
            listener.startNetworkingScanner();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is not stopped here; the observer stops it once data or an error arrives.
        NetworkingDataProvider.getInstance().fetchVisitors(visitorsObserver, getContext());
    }

    private void handleVisitorsLoaded(List<ContactPerson> contactPersons) {
        // When the views are unbound, a late result is dropped entirely and is not kept in
        // contactPersons either.
        if(swipeRefreshLayout != null) {
            this.contactPersons = contactPersons;
            setAdapterData(this.contactPersons);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void setAdapterData() {
        // Reapplies the list last stored by handleVisitorsLoaded through the overload taking a
        // list.
        this.setAdapterData(contactPersons);
    }

    @Override
    public void onShowRestClientException(@StringRes int errorMessage, int requestCode) {
        // Every error shows the same long Snackbar on rootView, whatever the request code.
        Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG).show();
    }
}
